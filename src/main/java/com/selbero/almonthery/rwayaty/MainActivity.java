/*
 * Splash screen that brings the stored appearance settings into line, paints itself, and opens
 * HomeActivity after two seconds. initializeLogic matches the theme to the system night mode
 * unless a "phone" value is stored, and clears all preferences when the stored version is below
 * 116. It then calls _Theme with the accent and theme colours. A TimerTask on _timer posts back to
 * the UI thread, records the version shown in ver and replaces the task with HomeActivity;
 * onDestroy cancels the timer.
 */
package com.selbero.almonthery.rwayaty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private String theme = "";
	private String color = "";
	
	private LinearLayout background;
	/**
	 * Strips that _Theme paints with gradients running in alternate directions between the theme
	 * and accent colours.
	 */
	private LinearLayout l_;
	private LinearLayout linear1;
	private LinearLayout l__;
	private ImageView rwayaty;
	private LinearLayout l___;
	private LinearLayout linear2;
	private LinearLayout l____;
	private TextView ver;
	
	private OnCompleteListener message_onCompleteListener;
	private TimerTask t;
	private SharedPreferences f;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		background = findViewById(R.id.background);
		l_ = findViewById(R.id.l_);
		linear1 = findViewById(R.id.linear1);
		l__ = findViewById(R.id.l__);
		rwayaty = findViewById(R.id.rwayaty);
		l___ = findViewById(R.id.l___);
		linear2 = findViewById(R.id.linear2);
		l____ = findViewById(R.id.l____);
		ver = findViewById(R.id.ver);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);

		message_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _token = _param1.getResult().getToken();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : null;
				
			}
		};
	}
	
	private void initializeLogic() {
		// The night-mode sync runs only while "phone" is empty or missing; _Theme's error path
		// writes it back as empty.
		if (f.getString("phone", "").equals("")) {
			switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
				// In day mode a stored theme is wiped so the light defaults apply. In night mode
				// the dark set is written unless it is already there, with an empty text colour so
				// screens keep their layout text colours.
				case Configuration.UI_MODE_NIGHT_NO: {
					if (!f.getString("theme", "").equals("")) {
						f.edit().remove("color").commit();
						f.edit().remove("theme").commit();
						f.edit().remove("text").commit();
					}
					break; 
				}
				
				case Configuration.UI_MODE_NIGHT_YES: {
					if (!f.getString("theme", "").equals("#101D25")) {
						f.edit().putString("color", "#505A63").commit();
						f.edit().putString("theme", "#101D25").commit();
						f.edit().putString("text", "").commit();
					}
					break; 
				}
			    
			}
			
		}
		// Dots are stripped before parsing, e.g. "1.1.5" becomes 115, which is below 116, so every
		// preference is cleared with apply. The default "116" parses to 116 and keeps them. The
		// stored value must be numeric once its dots are removed.
		if (Double.parseDouble(f.getString("ver", "116").replace(".", "")) < 116) {
			f.edit().clear().apply();
		}
		// A black accent is swapped for a translucent black ARGB string before painting. The logo
		// tint and the version text still read the raw "color" value.
		if (f.getString("color", "").equals("#000000")) {
			_Theme("#90000000", f.getString("theme", "#F2F2F2"));
		}
		else {
			_Theme(f.getString("color", "#FF00FF"), f.getString("theme", "#F2F2F2"));
		}
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The displayed version is stored only when it differs, so the version
						// check on the next launch compares against it.
						if (!f.getString("ver", "").equals(ver.getText().toString())) {
							f.edit().putString("ver", ver.getText().toString()).commit();
						}
						startActivity(new Intent(getApplicationContext(), HomeActivity.class));
						// finishAffinity takes the splash out of the task, so back from
						// HomeActivity does not return here.
						finishAffinity();
					}
				});
			}
		};
		_timer.schedule(t, 2000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash destroyed early (recreated or left) must not open the home screen later.
		_timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * _style is cast to an int Typeface style; e.g. a saved "font3" loads "fonts/font3.ttf".
	 * Nothing changes when no font is saved.
	 */
	public void _fonts(final TextView _t, final double _style) {
		if (!f.getString("font", "").equals("")) {
			_t.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/".concat(f.getString("font", "").concat(".ttf"))), (int)_style);
		}
	}
	
	
	/**
	 * Vertical gradient with _color at the top and _color2 at the bottom; both must be parseable
	 * colour strings.
	 */
	public void _gd(final View _view, final String _color, final String _color2) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColors(new int [] {Color.parseColor(_color),Color.parseColor(_color2)});
		gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
		_view.setBackground(gd);
	}
	
	
	public void _Theme(final String _Color, final String _Theme) {
		// Any exception stops the painting midway and writes the light defaults and an empty
		// "phone", so later reads of these keys get values that parse.
		try {
			background.setBackgroundColor(Color.parseColor(_Theme));
			rwayaty.setBackgroundColor(Color.parseColor(_Theme));
			_gd(l_, _Theme, _Color);
			linear1.setBackgroundColor(Color.parseColor(_Color));
			_gd(l__, _Color, _Theme);
			rwayaty.setColorFilter(Color.parseColor(f.getString("color", "#FF00FF")));
			_gd(l___, _Theme, _Color);
			linear2.setBackgroundColor(Color.parseColor(_Color));
			_gd(l____, _Color, _Theme);
			ver.setBackgroundColor(Color.parseColor(_Theme));
			ver.setTextColor(Color.parseColor(f.getString("color", "#FF00FF")));
			// The light theme gets dark status-bar icons on API 23 and above. "#101D25" colours
			// both system bars with itself, and any other theme makes them black.
			if (_Theme.equals("#F2F2F2")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					getWindow().setStatusBarColor(Color.parseColor(_Theme));
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				}
			}
			else {
				if (_Theme.equals("#101D25")) {
					getWindow().setStatusBarColor(Color.parseColor(_Theme));
					getWindow().setNavigationBarColor(Color.parseColor(_Theme));
				}
				else {
					getWindow().setStatusBarColor(Color.parseColor("#000000"));
					getWindow().setNavigationBarColor(Color.parseColor("#000000"));
				}
			}
			_fonts(ver, 0);
		}
		catch(Exception e) {
			f.edit().putString("phone", "").commit();
			f.edit().putString("theme", "#F2F2F2").commit();
			f.edit().putString("color", "#FF00FF").commit();
			f.edit().putString("text", "#000000").commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		
	}
}
