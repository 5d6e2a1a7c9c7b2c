/*
 * Lets the user pick one of fifteen bundled fonts, or go back to the default, and stores the
 * choice under the "font" key of the "f" preferences. initializeLogic reads the theme, accent and
 * text colours from those preferences and styles the toolbar through _Theme. It then fills a list
 * in which row n previews fonts/font<n>.ttf. Tapping a row, or the menu's restore entry, opens
 * _dialog; its confirm button writes or removes the key, then relaunches MainActivity and clears
 * the task. The colour fields must be loaded before the adapter, the popup or the dialog reads
 * them.
 */
package com.selbero.almonthery.rwayaty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;
import java.util.HashMap;

public class FontActivity extends AppCompatActivity {
	
	/**
	 * Corner radius in pixels, set from 15dp in initializeLogic and passed to the rounded styling
	 * calls in the popup, the dialog and the rows.
	 */
	private int cornerRadius = 0;
	/**
	 * Colour strings such as "#F2F2F2", read from preferences in initializeLogic. c_text is
	 * applied only when it equals "#000000"; any other value, including the empty one MainActivity
	 * writes in night mode, leaves the layout's own text colours.
	 */
	private String theme = "";
	private String color = "";
	private String c_text = "";
	/**
	 * Fifteen placeholder rows whose content is identical; a row's font file comes from its index,
	 * not from the map.
	 */
	private ArrayList<HashMap<String, Object>> list_font = new ArrayList<>();
	
	private LinearLayout background;
	private LinearLayout tool;
	private JazzyListView listview1;
	private ImageView menu;
	private TextView name;
	private ImageView back;
	/**
	 * The shared "f" preferences that MainActivity also reads, holding the theme, color, text and
	 * font keys.
	 */
	private SharedPreferences f;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.font);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		background = findViewById(R.id.background);
		tool = findViewById(R.id.tool);
		listview1 = findViewById(R.id.listview1);
		menu = findViewById(R.id.menu);
		name = findViewById(R.id.name);
		back = findViewById(R.id.back);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final View view = getLayoutInflater().inflate(R.layout.menu, null);
				final PopupWindow popup = new PopupWindow(view,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					true);
				popup.showAsDropDown(menu, 0, 0);
				LinearLayout l = view.findViewById(R.id.l);
				LinearLayout l1 = view.findViewById(R.id.l1);
				LinearLayout l2 = view.findViewById(R.id.l2);
				ImageView i1 = view.findViewById(R.id.i1);
				TextView t1 = view.findViewById(R.id.t1);
				// Only the first entry is used: l2 is hidden, and the icon and text of the
				// remaining entry are set for restoring the default font.
				l2.setVisibility(View.GONE);
				t1.setText("أستعادة الخط الأفتراضي");
				i1.setImageResource(R.drawable.font);
				// Builds an ARGB string by putting an alpha byte in front of the theme, e.g.
				// "#F2F2F2" becomes "#E1F2F2F2".
				Akram.gd4(l, color, "#E1".concat(theme.replace("#", "")), 2, cornerRadius);
				if (c_text.equals("#000000")) {
					i1.setColorFilter(Color.parseColor(c_text));
					t1.setTextColor(Color.parseColor(c_text));
				}
				l1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// An empty font name makes the dialog keep the default typefaces and, on
						// confirm, remove the saved font.
						_dialog("");
						popup.dismiss();
					}
				});
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// These defaults match the values MainActivity's _Theme writes back after a parse failure.
		theme = f.getString("theme", "#F2F2F2");
		color = f.getString("color", "#FF00FF");
		c_text = f.getString("text", "#000000");
		// Must be set before the adapter and the dialogs, which read cornerRadius.
		cornerRadius = (int) Akram.dp(getApplicationContext(), 15);
		name.setText("تغيير الخط");
		_Theme(color, theme, c_text);
		// Every entry carries the same label; rows differ only by the typeface loaded from their
		// position.
		for (int _index = 0; _index < 15; _index++) {
			HashMap<String, Object> j = new HashMap<>();
			j.put("font", "أختيار الخط");
			list_font.add(j);
		}
		listview1.setAdapter(new Listview1Adapter(list_font));
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	public void _dialog(final String _font) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = getLayoutInflater().inflate(R.layout.text, null);
		dialog.setView(view);
		// A transparent window background leaves only linear's own drawable visible around the
		// content.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		final LinearLayout linear = view.findViewById(R.id.linear);
		LinearLayout linear3 = view.findViewById(R.id.linear3);
		LinearLayout linear4 = view.findViewById(R.id.linear4);
		final TextView textview1 = view.findViewById(R.id.textview1);
		final TextView textview2 = view.findViewById(R.id.textview2);
		final TextView textview3 = view.findViewById(R.id.textview3);
		final TextView textview4 = view.findViewById(R.id.textview4);
		linear3.setVisibility(View.GONE);
		linear4.setVisibility(View.GONE);
		// For a name such as "font4", all four texts load "fonts/font4.ttf"; the title gets style
		// 1 (bold) and the others style 0 (normal).
		if (!_font.equals("")) {
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(_font.concat(".ttf"))), 1);
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(_font.concat(".ttf"))), 0);
			textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(_font.concat(".ttf"))), 0);
			textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(_font.concat(".ttf"))), 0);
		}
		textview1.setText("معاينة الخط");
		textview2.setText("هل أنت متأكد من أختيار هذا الخط");
		textview3.setText("موافق");
		textview4.setText(" الغاء ");
		Akram.gd4(linear, color, "#D7".concat(theme.replace("#", "")), 2, cornerRadius);
		Akram.gd3(textview1, color, theme, cornerRadius);
		Akram.gd5(textview3, color, theme, cornerRadius);
		Akram.gd5(textview4, color, theme, cornerRadius);
		if (c_text.equals("#000000")) {
			textview1.setTextColor(Color.parseColor(c_text));
			textview2.setTextColor(Color.parseColor(c_text));
			textview3.setTextColor(Color.parseColor(c_text));
			textview4.setTextColor(Color.parseColor(c_text));
		}
		textview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Removing the key sends the shown screens back to their default typeface, since
				// they skip the font when the key is empty. commit writes synchronously, so the
				// relaunched MainActivity reads the new value; finishAffinity then closes this
				// activity and the activities below it in the task.
				if (_font.equals("")) {
					try {
						f.edit().remove("font").commit();
					} catch(Exception e) {}
				}
				else {
					f.edit().putString("font", _font).commit();
				}
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				finishAffinity();
			}
		});
		textview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Styles the toolbar and the window for the current theme. "#101D25", the dark theme
	 * MainActivity writes in night mode, uses solid fills and a separate bar colour. "#F2F2F2"
	 * gets dark status-bar icons on API 23 and above, and any other theme gets black system bars.
	 */
	public void _Theme(final String _Color, final String _Theme, final String _c_text) {
		// Icon tint and title colour change only for "#000000"; other values keep the layout
		// colours.
		if (_c_text.equals("#000000")) {
			menu.setColorFilter(Color.parseColor(_c_text));
			back.setColorFilter(Color.parseColor(_c_text));
			name.setTextColor(Color.parseColor(_c_text));
		}
		if (_Theme.equals("#101D25")) {
			getWindow().setStatusBarColor(Color.parseColor(_Theme));
			getWindow().setNavigationBarColor(Color.parseColor("#232D36"));
			background.setBackgroundColor(Color.parseColor(_Theme));
			tool.setBackgroundColor(Color.parseColor("#232D36"));
		}
		else {
			Akram.gd1(background, _Theme, _Color);
			tool.setBackgroundColor(Color.parseColor(_Theme));
			if (_Theme.equals("#F2F2F2")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					getWindow().setStatusBarColor(Color.parseColor(_Theme));
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			}
			else {
				getWindow().setStatusBarColor(Color.parseColor("#000000"));
				getWindow().setNavigationBarColor(Color.parseColor("#000000"));
			}
		}
		// The title uses the saved font in bold; a missing or empty key keeps the default
		// typeface.
		if (!f.getString("font", "").equals("")) {
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(f.getString("font", "").concat(".ttf"))), 1);
		}
		Akram.rd(menu, _Color);
		Akram.rd(back, _Color);
	}
	
	/**
	 * Adapter over the font rows. getView reads the outer list_font directly, which is the same
	 * list initializeLogic passes to the constructor.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _view, ViewGroup _viewGroup) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _v = _view;
			// A recycled row is reused when one is given, but every view and listener is bound
			// again each time, because the row's font and check mark depend on its position.
			if (_v == null) {
				_v = _inflater.inflate(R.layout.button, null);
			}
			
			final LinearLayout linear = _v.findViewById(R.id.linear);
			final LinearLayout lcheck = _v.findViewById(R.id.lcheck);
			final ImageView check = _v.findViewById(R.id.check);
			final LinearLayout linear1 = _v.findViewById(R.id.linear1);
			final TextView parts = _v.findViewById(R.id.parts);
			final TextView name = _v.findViewById(R.id.name);
			final TextView rwayh = _v.findViewById(R.id.rwayh);
			rwayh.setVisibility(View.GONE);
			parts.setVisibility(View.GONE);
			name.setText(list_font.get(_position).get("font").toString());
			Akram.gd3(linear1, color, theme, cornerRadius);
			if (c_text.equals("#000000")) {
				name.setTextColor(Color.parseColor(c_text));
			}
			// Position n loads "fonts/font<n>.ttf", so fifteen rows need font0.ttf through
			// font14.ttf in assets; createFromAsset throws if a file is missing.
			name.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat("font".concat(String.valueOf(_position)).concat(".ttf"))), 0);
			// The check mark goes on the row whose derived name equals the saved "font" value,
			// e.g. a saved "font2" ticks row 2 and no other.
			if(("font".concat(String.valueOf(_position))).equals(f.getString("font", ""))) {
				Akram.gd4(lcheck, color, theme, 4, cornerRadius);
				check.setColorFilter(Color.parseColor(color));
				check.setVisibility(View.VISIBLE);
			}else{
				check.setVisibility(View.GONE);
			}
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The dialog gets the same derived name, which its confirm button stores as
					// the "font" value.
					_dialog("font".concat(String.valueOf(_position)));
				}
			});
			linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			
			// Shrinks lcheck to 90% on press and restores it on release or cancel. Returning false
			// leaves the event unconsumed, so the click listener still runs.
			linear1.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View _view, MotionEvent _event) {
					switch(_event.getAction()) {
						case MotionEvent.ACTION_DOWN:{
							lcheck.setScaleX(0.9f);
							lcheck.setScaleY(0.9f);
							break;
						}
						case MotionEvent.ACTION_UP:{
							lcheck.setScaleX(1);
							lcheck.setScaleY(1);
							break;
						}
						case MotionEvent.ACTION_CANCEL:{
							lcheck.setScaleX(1);
							lcheck.setScaleY(1);
							break;
						}
						default:break;
					}
					return false;
				}
			});
			
			
			return _v;
		}
	}
}
