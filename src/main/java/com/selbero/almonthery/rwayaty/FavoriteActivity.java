/*
 * Shows the user's favorite novels in a JazzyListView and lets them open or remove them. onCreate
 * binds views in initialize, and then initializeLogic reads theme colors from the "f" preferences.
 * It parses a JSON list of maps from a file under the package data directory, drops entries whose
 * per-novel file is empty, and hands the rest to Listview1Adapter through _more. The color fields
 * and the outer list are shared by the adapter, _Toast, _dialog and the menu popup, so
 * initializeLogic must run before any of them draws. Deleting goes through _dialog, which removes
 * files and then refreshes or closes the screen.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.TiltEffect;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteActivity extends AppCompatActivity {
	

	private LinearLayout background;
	private LinearLayout tool;
	private JazzyListView listview1;
	private ImageView menu;
	private TextView name;
	private ImageView back;
	
	private SharedPreferences prefs;
	/**
	 * These stay empty strings until initializeLogic loads them, and every drawing helper parses
	 * them with Color.parseColor.
	 */
	private String theme = "";
	private String color = "";
	private String c_text = "";
	private int cornerRadius;
	/**
	 * Shared by the adapter and _dialog; entries are expected to carry the keys "n" and "p", and
	 * deletions remove from this list directly.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.favorite);
		// initialize must come first because it assigns prefs, which initializeLogic reads
		// immediately.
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
		prefs = getSharedPreferences("f", Activity.MODE_PRIVATE);
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				View popUpView = getLayoutInflater().inflate(R.layout.menu, null);
				final PopupWindow popupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
				popupWindow.showAsDropDown(menu, 0, 0);
				
				LinearLayout lin1 = popUpView.findViewById(R.id.l);
				LinearLayout lin2 = popUpView.findViewById(R.id.l1);
				LinearLayout delete = popUpView.findViewById(R.id.l2);
				ImageView icondelete = popUpView.findViewById(R.id.i2);
				TextView namedelete = popUpView.findViewById(R.id.t2);
				
				lin2.setVisibility(View.GONE);
				
				
				// The fill is the theme's RGB with alpha E1 prepended, e.g. theme "#F2F2F2"
				// becomes "#E1F2F2F2"; this assumes theme is a six-digit #RRGGBB value, since an
				// eight-digit one would yield an unparseable ten-digit string.
				Akram.gd4(lin1,
									color, 
									"#E1".concat(theme.replace("#", "")), 
									2, 
									cornerRadius
								);
				
				// Icon and text are recolored only for a black text preference; any other value
				// keeps the layout's own colors.
				if (c_text.equals("#000000")) {
					icondelete.setColorFilter(Color.parseColor(c_text));
					namedelete.setTextColor(Color.parseColor(c_text));
				}
				
				_fonts(namedelete, 0);
				
				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The index 0 is never read, because this title takes the delete-all
						// branch in _dialog.
						_dialog("حذف المفضلة",
							"هل أنت متأكد من حذف جميع الروايات من المفضلة", 0);
						popupWindow.dismiss();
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
		theme = prefs.getString("theme", "#F2F2F2");
		
		color = prefs.getString("color", "#FF00FF");
		
		c_text = prefs.getString("text", "#000000");
		
		// 15 dp converted to pixels and truncated by the cast, e.g. 45 on a density-3.0 screen; it
		// is reused as the corner radius of every drawable on this screen.
		cornerRadius = (int) (Akram.dp(getApplicationContext(), 15));
		
		try {
			// Any exception while parsing or filtering lands in the catch, which toasts and closes
			// the screen. Examples are malformed JSON, or an entry without "n", where get returns
			// null and toString throws.
			list = new Gson().fromJson(FileUtil.readFile(FileUtil.getPackageDataDir(getApplicationContext()).concat("/66956921/66956921")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
			// Walks backward so that removing an entry does not shift the indices still to be
			// visited; e.g. with three entries, removing index 2 leaves indices 0 and 1 in place.
			for(int _index = list.size() - 1; _index > -1; _index--){
				// Each novel's file is named by the decimal hashCode of its "n" value, which may
				// be negative, and an entry whose file reads as empty is dropped.
				if (FileUtil.readFile(FileUtil.getPackageDataDir(getApplicationContext()).concat("/66956923/".concat(String.valueOf(list.get(_index).get("n").toString().hashCode())))).equals("")) {
					list.remove(_index);
				}
			}
			_more();
		} catch (Exception e) {
			_Toast("فشل فتح المفضلة");
			finish();
		}
		
		// finish only schedules closing, so _Theme still runs after a failed load.
		_Theme(color, theme, c_text);
	}
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	
	public void _Toast(final String _message) {
		View layout = getLayoutInflater().inflate(R.layout.toast,null);
		Toast toast = new Toast(getApplicationContext());
		
		TextView tv = layout.findViewById(R.id.textview1);
		_fonts(tv, 0);
		
		tv.setText(_message);
		// Three styles: a black accent gets a theme-colored border around a translucent black fill
		// ("#C8" + "000000"); the light default theme gets an accent border on translucent black;
		// any other theme gets a translucent light fill and forces black text for contrast.
		if (color.equals("#000000")) {
			Akram.gd4(tv, theme, "#C8".concat(color.replace("#", "")), 3, cornerRadius);
		} else {
			if (theme.equals("#F2F2F2")) {
				Akram.gd4(tv, color,
								"#C8000000", 
								3, 
								cornerRadius
							);
			} else {
				Akram.gd4(tv, color,
								"#C8F2F2F2", 
								3, 
								cornerRadius
							);
				tv.setTextColor(Color.parseColor("#000000"));
			}
		}
		
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		
		toast.show();
	}
	
	/**
	 * _style is cast to a Typeface style (0 normal, 1 bold). An empty font pref keeps the default
	 * typeface.
	 */
	public void _fonts(final TextView _textview, final double _style) {
		if (!prefs.getString("font", "").equals("")) {
			_textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(prefs.getString("font", "").concat(".ttf"))), (int)_style);
		}
	}
	
	
	public void _more() {
		// An empty list, whether it was loaded empty or emptied by deletes, shows a toast and
		// closes the screen.
		if (list.size() == 0) {
			_Toast("لا توجد أي رواية في المفضلة");
			finish();
		} else {
			// The title carries the count, e.g. 4 entries gives "المفضلة (4)".
			name.setText("المفضلة (".concat(String.valueOf(list.size()).concat(")")));
			// A new adapter is built on each call, and this is how the list redraws after a single
			// delete.
			listview1.setAdapter(new Listview1Adapter(list));
		}
	}
	
	
	/**
	 * _index is the list position, read only on the single-delete branch; the menu passes 0.
	 */
	public void _dialog(final String _title, final String _message, final double _index) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		View inflate = getLayoutInflater().inflate(R.layout.text, null);
		dialog.setView(inflate);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		LinearLayout linear = inflate.findViewById(R.id.linear);
		
		LinearLayout linear3 = inflate.findViewById(R.id.linear3);
		
		LinearLayout linear4 = inflate.findViewById(R.id.linear4);
		
		
		TextView tv1 = inflate.findViewById(R.id.textview1);
		
		TextView tv2 = inflate.findViewById(R.id.textview2);
		
		TextView b2 = inflate.findViewById(R.id.textview3);
		
		TextView b3 = inflate.findViewById(R.id.textview4);
		
		
		// Hides the layout's extra rows, leaving the title, message and two buttons.
		linear3.setVisibility(View.GONE);
		linear4.setVisibility(View.GONE);
		
		
		tv1.setText(_title);
		tv2.setText(_message);
		
		b2.setText(" حذف ");
		b3.setText(" الغاء ");
		
		
		_fonts(tv1, 1);
		_fonts(tv2, 0);
		_fonts(b2, 0);
		_fonts(b3, 0);
		
		
		Akram.gd4(linear, color,
						"#D7".concat(theme.replace("#", "")), 
						2, 
						cornerRadius
					);
		
		Akram.gd3(tv1, color, theme, cornerRadius);
		
		
		Akram.gd5(b2, color, theme, cornerRadius);
		
		Akram.gd5(b3, color, theme, cornerRadius);
		
		
		if (c_text.equals("#000000")) {
			tv1.setTextColor(Color.parseColor(c_text));
			tv2.setTextColor(Color.parseColor(c_text));
			b2.setTextColor(Color.parseColor(c_text));
			b3.setTextColor(Color.parseColor(c_text));
		}
		
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The title string selects the action: the long-click title deletes one novel's
				// file and its list entry, while any other title deletes the whole per-novel
				// directory path and closes the screen.
				if (_title.equals("حذف الرواية")) {
					// Uses the same hashCode naming as the load filter, and it must be computed
					// before list.remove drops the entry.
					FileUtil.deleteFile(FileUtil.getPackageDataDir(getApplicationContext()).concat("/66956923/".concat(String.valueOf(list.get((int)_index).get("n").toString().hashCode()))));
					list.remove((int)_index);
					// Rebinds the adapter with the shortened list, or finishes if the list is now
					// empty.
					_more();
				} else {
					FileUtil.deleteFile(FileUtil.getPackageDataDir(getApplicationContext()).concat("/66956923/"));
					finish();
				}
				dialog.dismiss();
				// Runs in both branches, including after finish has been called.
				_Toast("تم الحذف");
			}
		});
		
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
	
	public void _Theme(final String _color, final String _th, final String _tc) {
		// Icons and title are tinted only for a black text color.
		if (_tc.equals("#000000")) {
			menu.setColorFilter(Color.parseColor(_tc));
			back.setColorFilter(Color.parseColor(_tc));
			name.setTextColor(Color.parseColor(_tc));
		}
		// The dark theme value uses fixed colors for the bars, background and toolbar instead of
		// the accent gradient.
		if (_th.equals("#101D25")) {
			getWindow().setStatusBarColor(Color.parseColor(_th));
			getWindow().setNavigationBarColor(Color.parseColor("#232D36"));
			background.setBackgroundColor(Color.parseColor("#101D25"));
			tool.setBackgroundColor(Color.parseColor("#232D36"));
		} else {
			// Other themes paint the background with gd1: theme at the edges, accent in the
			// middle.
			Akram.gd1(background, _th, _color);
			tool.setBackgroundColor(Color.parseColor(_th));
			if (_th.equals("#F2F2F2")) {
				// The light-status-bar flag needs API 23 and darkens the status icons against the
				// light bar; older devices keep the default status bar here.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					getWindow().setStatusBarColor(Color.parseColor(_th));
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			} else {
				getWindow().setStatusBarColor(Color.parseColor("#000000"));
				getWindow().setNavigationBarColor(Color.parseColor("#000000"));
			}
		}
		_fonts(name,1);
		Akram.rd(menu, _color);
		Akram.rd(back, _color);
		// The tilt effect applies only when the "ani" preference is unset or empty.
		if (prefs.getString("ani", "").equals("")) {
			listview1.setTransitionEffect(new TiltEffect());
		}
	}
	

	public class Listview1Adapter extends BaseAdapter {
		
		/**
		 * getCount reads this reference, while getView reads the outer list; _more passes that
		 * same list, so count and rows stay in step.
		 */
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
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// Reuses a recycled row when one is given; otherwise it inflates the button layout.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.button, null);
			}
			
			final LinearLayout linear = _view.findViewById(R.id.linear);
			final LinearLayout lcheck = _view.findViewById(R.id.lcheck);
			final ImageView check = _view.findViewById(R.id.check);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView part = _view.findViewById(R.id.parts);
			final TextView name = _view.findViewById(R.id.name);
			final TextView rwayh = _view.findViewById(R.id.rwayh);
			
			// Rows lacking either key are returned without binding, so a recycled view keeps the
			// content of the row it last showed.
			if (list.get(_position).containsKey("n") && list.get(_position).containsKey("p")) {
				
				name.setText(list.get(_position).get("n").toString());
				// An empty "p" shows a placeholder. A value containing any of the three tested
				// letters is shown as is. Anything else is parsed as a number.
				if (list.get(_position).get("p").toString().equals("")) {
					part.setText("---\n فصل ");
				} else {
					if (list.get(_position).get("p").toString().contains("ا") || list.get(_position).get("p").toString().contains("ق") || list.get(_position).get("p").toString().contains("ف")) {
						part.setText(list.get(_position).get("p").toString());
					} else {
						// Here "p" must parse as a number, or NumberFormatException is thrown. For
						// example, "12" shows "12\n فصل ", "1" or "0" shows " فصل \nواحد", and "5"
						// shows "5\nفصول".
						if (Double.parseDouble(list.get(_position).get("p").toString()) > 10) {
							part.setText(list.get(_position).get("p").toString().concat("\n فصل "));
						} else {
							if (Double.parseDouble(list.get(_position).get("p").toString()) < 2) {
								part.setText(" فصل \n".concat("واحد"));
							} else {
								part.setText(list.get(_position).get("p").toString().concat("\n".concat("فصول")));
							}
						}
					}
				}
				
				rwayh.setText("رواية");
				Akram.gd3(linear1, color, theme, cornerRadius);
				Akram.gd4(rwayh, color,
									theme, 
									2, 
									cornerRadius
								);
				
				Akram.gd4(part, color,
									theme, 
									2, 
									cornerRadius
								);
				
				if (c_text.equals("#000000")) {
					part.setTextColor(Color.parseColor(c_text));
					name.setTextColor(Color.parseColor(c_text));
					rwayh.setTextColor(Color.parseColor(c_text));
				}
				
				_fonts(name, 0);
				
				_fonts(rwayh, 0);
				
				_fonts(part, 0);
				
				
				linear1.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View _v, MotionEvent event) {
						// Shrinks the check container to 90% while the finger is down and restores
						// it on release or cancel; returning false lets the click and long-click
						// listeners still fire.
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
							lcheck.setScaleX(0.9f);
							lcheck.setScaleY(0.9f);
							break;
							case MotionEvent.ACTION_UP:
							lcheck.setScaleX(1);
							lcheck.setScaleY(1);
							break;
							case MotionEvent.ACTION_CANCEL:
							lcheck.setScaleX(1);
							lcheck.setScaleY(1);
							break;
						}
						return false;
					}
				});
				
				
				linear1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// commit writes synchronously, so the name is stored before the next
						// activity starts.
						prefs.edit().putString("name", list.get(_position).get("n").toString()).commit();
						startActivity(new Intent(getApplicationContext(), PartActivity.class));
					}
				});
				
				linear1.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View _view) {
						// Passes the row position as the index for the single-delete branch, and
						// returning true consumes the event so no click follows.
						_dialog("حذف الرواية", "هل أنت متأكد من حذف رواية ".concat(list.get(_position).get("n").toString().concat(" من المفضلة")), _position);
						return true;
					}
				});
				
				linear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						
					}
				});
				
				
			}

			
			return _view;
		}
	}
	

}
