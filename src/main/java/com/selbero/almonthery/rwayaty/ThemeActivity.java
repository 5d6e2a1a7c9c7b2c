/*
 * Lets the user pick an app colour and save it as a theme in shared preferences. Three RGB sliders
 * build col as "#RRGGBB" through _setColor and _colors, and each change repaints the preview tiles
 * and background through _block. A popup menu also accepts a typed hex code or restores a day or
 * night default. Tapping one of four tiles loads themeColor, accentColor and textColor for that
 * style and opens _dialog, whose confirm button writes them to prefs, saves or clears the slider
 * values and restarts MainActivity. The fields are shared scratch state: the three colour fields
 * hold hex pairs while _setColor runs, and string and All carry flags that _dialog reads.
 */
package com.selbero.almonthery.rwayaty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class ThemeActivity extends AppCompatActivity {
	
	/**
	 * Holds the hex digit table after any _colors call, or "a" after a typed code is confirmed;
	 * _dialog only checks for "a".
	 */
	private String All = "";
	/**
	 * Latest code built from the text field, always starting with "#"; it is copied into col only
	 * when Enter is pressed.
	 */
	private String code = "";
	/**
	 * Scratch hex pair from _colors, then "off" after a tile tap or "" after a default restore;
	 * _dialog saves it under "phone" and treats "" as a restore.
	 */
	private String string = "";
	/**
	 * Corner radius in pixels, 15 dp converted in initializeLogic before any slider callback draws
	 * with it.
	 */
	private int cornerRadius;
	/**
	 * These three hold two-digit hex pairs while _setColor runs, and full colours once a tile or
	 * restore fills them for _dialog; an empty textColor means no text colour is applied.
	 */
	private String themeColor = "";
	private String accentColor = "";
	private String textColor = "";
	/**
	 * Current colour as "#RRGGBB". It starts empty, so anything that parses it, such as _block,
	 * must run after the first slider callback.
	 */
	private String col = "";
	/**
	 * Last progress of each slider; each listener updates its own channel and reuses the other
	 * two.
	 */
	private int redValue;
	private int greenValue;
	private int blueValue;
	
	private LinearLayout tool;
	private LinearLayout background;
	private ImageView menu;
	private TextView name;
	private ImageView back;
	private LinearLayout linear1;
	private LinearLayout white;
	private LinearLayout black;
	private LinearLayout black2;
	private LinearLayout black2w;
	private SeekBar seekbar_red;
	private SeekBar seekbar_green;
	private SeekBar seekbar_blue;
	private ImageView rwayaty;
	private TextView button_white;
	private TextView button_black;
	private TextView button_black2;
	private TextView button_black2w;
	
	private SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.theme);
		// initialize must come first because it attaches the slider listeners; initializeLogic
		// then sets progress so those listeners build col and paint the tiles. In the reverse
		// order col would stay empty.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		tool = findViewById(R.id.tool);
		background = findViewById(R.id.background);
		menu = findViewById(R.id.menu);
		name = findViewById(R.id.name);
		back = findViewById(R.id.back);
		linear1 = findViewById(R.id.linear1);
		white = findViewById(R.id.white);
		black = findViewById(R.id.black);
		black2 = findViewById(R.id.black2);
		black2w = findViewById(R.id.black2w);
		seekbar_red = findViewById(R.id.seekbar_red);
		seekbar_green = findViewById(R.id.seekbar_green);
		seekbar_blue = findViewById(R.id.seekbar_blue);
		rwayaty = findViewById(R.id.rwayaty);
		button_white = findViewById(R.id.button_white);
		button_black = findViewById(R.id.button_black);
		button_black2 = findViewById(R.id.button_black2);
		button_black2w = findViewById(R.id.button_black2w);
		// Private preferences file "f": _dialog writes the chosen colours here, and
		// initializeLogic reads the slider values back.
		prefs = getSharedPreferences("f", Activity.MODE_PRIVATE);
		
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The popup offers two actions: l1 opens a hex code editor and l2 restores the
				// default colours.
				View view = getLayoutInflater().inflate(R.layout.menu,null);
				final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
				popupWindow.showAsDropDown(menu,0,0);
				
				LinearLayout menu = view.findViewById(R.id.l);
				LinearLayout l1 = view.findViewById(R.id.l1);
				LinearLayout l2 = view.findViewById(R.id.l2);
				ImageView i1 = view.findViewById(R.id.i1);
				ImageView i2 = view.findViewById(R.id.i2);
				TextView t1 = view.findViewById(R.id.t1);
				TextView t2 = view.findViewById(R.id.t2);
				
				t1.setText("إضافة شفرة لون");
				t2.setText("أستعادة أللون الأفتراضي");
				
				i1.setImageResource(R.drawable.colors);
				i2.setImageResource(R.drawable.replay);
				
				Akram.gd4(menu, col, "#212121", 3, cornerRadius);
				
				l1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						
						final AlertDialog dialog = new AlertDialog.Builder(ThemeActivity.this).create();
						View text = getLayoutInflater().inflate(R.layout.edit_color,null);
						dialog.setView(text);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						
						LinearLayout linear1 = text.findViewById(R.id.linear1);
						EditText edittext1 = text.findViewById(R.id.edittext1);
						TextView textview1 = text.findViewById(R.id.textview1);
						TextView textview2 = text.findViewById(R.id.textview2);
						TextView textview3 = text.findViewById(R.id.textview3);
						
						// Nine characters fit "#" plus eight hex digits, the longest form the
						// watcher below handles.
						edittext1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
						textview1.setText("إضافة شفرة لون");
						textview2.setText(" إدخال ");
						textview3.setText(" الغاء ");
						
						Akram.gd4(linear1, col, "#D7000000", 2, cornerRadius);
						Akram.gd4(edittext1, col, "#000000", 2, cornerRadius);
						Akram.gd3(textview1, col, "#000000", cornerRadius);
						Akram.gd5(textview2, col, "#000000", cornerRadius);
						Akram.gd5(textview3, col, "#000000", cornerRadius);
						// Enter starts disabled and dimmed until the watcher accepts a code.
						textview2.setEnabled(false);
						textview2.setAlpha(0.6f);
						edittext1.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
								// Worked example: "#80FF8800" strips to eight digits, so the
								// leading alpha pair is dropped and code becomes "#FF8800"; "12ab"
								// becomes "#12ab". If any styling call throws on code, the catch
								// disables Enter, so only codes those calls accept can be
								// confirmed.
								String _charSeq = _param1.toString();
								try {
									if (_charSeq.replace("#", "").length() == 8) {
										code = "#".concat(_charSeq.replace("#", "").substring(2, 8));
									}
									else {
										code = "#".concat(_charSeq.replace("#", ""));
									}
									Akram.gd4(linear1, code, "#E1000000", 2, cornerRadius);
									Akram.gd4(edittext1, code, "#000000", 2, cornerRadius);
									Akram.gd3(textview1, code, "#000000", cornerRadius);
									Akram.gd5(textview2, code, "#000000", cornerRadius);
									Akram.gd5(textview3, code, "#000000", cornerRadius);
									textview2.setEnabled(true);
									textview2.setAlpha(1);
								} catch (Exception e) {
									textview2.setEnabled(false);
									textview2.setAlpha(0.6f);
								}
							}
							
							@Override
							public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
								
							}
							
							@Override
							public void afterTextChanged(Editable _param1) {
								
							}
						});
						textview2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								// _block paints the tiles and background with the new col, while
								// the sliders keep their old positions.
								col = code;
								_block();
								// "a" marks the colour as typed rather than slid, so confirming in
								// _dialog removes the saved slider values instead of storing
								// progress that does not match col. Any slider move clears the
								// mark, because _colors overwrites All. Typing writes only code,
								// so a cancelled code keeps the mark.
								All = "a";
								dialog.dismiss();
							}
						});
						textview3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								dialog.dismiss();
							}
						});
						
						dialog.show();
						popupWindow.dismiss();
					}
				});
				
				l2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						// Restore picks its defaults from the system night mode. In night mode
						// textColor is "", so _dialog leaves text colours alone. Setting string to
						// "" makes confirm clear the saved RGB keys.
						switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
							case Configuration.UI_MODE_NIGHT_YES:
								
								themeColor = "#101D25";
								accentColor = "#505A63";
								textColor = "";
								break;
							
							case Configuration.UI_MODE_NIGHT_NO:
							
							themeColor = "#F2F2F2";
							accentColor = "#FF00FF";
							textColor = "#000000";
							break;
						}
						string = "";
						_dialog();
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
		
		white.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each tile sets string to "off" and fills the three colours from col and fixed
				// values, then opens _dialog to preview and confirm them. This one is a light
				// theme with col as the accent.
				string = "off";
				themeColor = "#F2F2F2";
				accentColor = col;
				textColor = "#000000";
				_dialog();
			}
		});
		
		black.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				string = "off";
				// Black theme with col as the accent; the empty textColor keeps the dialog's
				// default text colour.
				themeColor = "#000000";
				accentColor = col;
				textColor = "";
				_dialog();
			}
		});
		
		black2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				string = "off";
				// col becomes the theme, with a black accent and black text.
				themeColor = col;
				accentColor = "#000000";
				textColor = "#000000";
				_dialog();
			}
		});
		
		black2w.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				string = "off";
				// Same as black2 but with no text colour, so the layout's default text colour
				// stays.
				themeColor = col;
				accentColor = "#000000";
				textColor = "";
				_dialog();
			}
		});
		
		// Each slider listener stores its channel, rebuilds col from all three values and
		// repaints. Progress must stay within 0 to 255 for _colors to index its table.
		seekbar_red.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				redValue = _param2;
				_setColor(redValue, greenValue, blueValue);
				_block();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		seekbar_green.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				greenValue = _param2;
				_setColor(redValue, greenValue, blueValue);
				_block();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		seekbar_blue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				blueValue = _param2;
				_setColor(redValue, greenValue, blueValue);
				_block();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// This is set before the setProgress calls below because their callbacks run _block, which
		// draws with it.
		cornerRadius = (int) Akram.dp(getApplicationContext(), 15);
		name.setText("تغيير أللون");
		seekbar_red.getProgressDrawable().setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_IN); seekbar_red.getThumb().setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_IN);
		seekbar_green.getProgressDrawable().setColorFilter(Color.parseColor("#00B400"), PorterDuff.Mode.SRC_IN); seekbar_green.getThumb().setColorFilter(Color.parseColor("#00B400"), PorterDuff.Mode.SRC_IN);
		seekbar_blue.getProgressDrawable().setColorFilter(Color.parseColor("#0000FF"), PorterDuff.Mode.SRC_IN); seekbar_blue.getThumb().setColorFilter(Color.parseColor("#0000FF"), PorterDuff.Mode.SRC_IN);
		tool.setBackgroundColor(Color.parseColor("#000000"));
		Akram.gd4(rwayaty, "#000000", "#000000", 0, cornerRadius);
		Akram.gd4(seekbar_red, "#FF0000", "#F2F2F2", 2, cornerRadius);
		Akram.gd4(seekbar_green, "#00B400", "#F2F2F2", 2, cornerRadius);
		Akram.gd4(seekbar_blue, "#0000FF", "#F2F2F2", 2, cornerRadius);
		Akram.rd(menu, "#F2F2F2");
		Akram.rd(back, "#F2F2F2");
		// No saved "red" means no custom colour is stored. The default 255, 0, 255 gives col
		// "#FF00FF", which is the accent value that _dialog treats as "clear the saved RGB keys".
		if (prefs.getString("red", "").equals("")) {
			seekbar_red.setProgress(255);
			seekbar_green.setProgress(0);
			seekbar_blue.setProgress(255);
		}
		else {
			// SeekBar skips onProgressChanged when progress is unchanged. Moving blue to 1 first
			// makes the saved blue value a change whenever it is not 1, so _setColor and _block
			// run with all three saved channels in place.
			seekbar_blue.setProgress(1);
			// Only "red" is checked above. Green and blue are expected to exist because _dialog
			// writes or removes all three together; a missing one would make parseDouble("")
			// throw.
			seekbar_red.setProgress((int)(Double.parseDouble(prefs.getString("red", ""))));
			seekbar_green.setProgress((int)(Double.parseDouble(prefs.getString("green", ""))));
			seekbar_blue.setProgress((int)(Double.parseDouble(prefs.getString("blue", ""))));
		}
		// Returning false leaves the event unconsumed, so the tile's click listener still fires.
		// This listener only shrinks the inner button to 90% while pressed and restores it on
		// release or cancel.
		white.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
					button_white.setScaleX(0.9f);
					button_white.setScaleY(0.9f);
					break;
					
					case MotionEvent.ACTION_UP:
					button_white.setScaleX(1);
					button_white.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_CANCEL:
					button_white.setScaleX(1);
					button_white.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_MOVE:
					
					break;
					default:
					break;
				}
				return false;
			}
		});
		
		black.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
					button_black.setScaleX(0.9f);
					button_black.setScaleY(0.9f);
					break;
					
					case MotionEvent.ACTION_UP:
					button_black.setScaleX(1);
					button_black.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_CANCEL:
					button_black.setScaleX(1);
					button_black.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_MOVE:
					
					break;
					default:
					break;
				}
				return false;
			}
		});
		
		black2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
					button_black2.setScaleX(0.9f);
					button_black2.setScaleY(0.9f);
					break;
					
					case MotionEvent.ACTION_UP:
					button_black2.setScaleX(1);
					button_black2.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_CANCEL:
					button_black2.setScaleX(1);
					button_black2.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_MOVE:
					
					break;
					default:
					break;
				}
				return false;
			}
		});
		
		black2w.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View _view, MotionEvent _motionEvent) {
				switch (_motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
					button_black2w.setScaleX(0.9f);
					button_black2w.setScaleY(0.9f);
					break;
					
					case MotionEvent.ACTION_UP:
					button_black2w.setScaleX(1);
					button_black2w.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_CANCEL:
					button_black2w.setScaleX(1);
					button_black2w.setScaleY(1);
					break;
					
					case MotionEvent.ACTION_MOVE:
					
					break;
					default:
					break;
				}
				return false;
			}
		});
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Repaints every preview from col: the tiles use it as a gradient band or edge, plus the
	 * background and the logo tint. Color.parseColor throws on an empty or malformed col, so this
	 * only runs after col is set by a slider callback or an accepted code.
	 */
	public void _block() {
		_GradientDrawable(white, "#F2F2F2", col, "#000000");
		_GradientDrawable(black, "#000000", col, "#F2F2F2");
		_GradientDrawable(black2, col, "#000000", "#F2F2F2");
		_GradientDrawable(black2w, col, "#000000", "#F2F2F2");
		_GradientDrawable(button_white, col, "#F2F2F2", "#F2F2F2");
		_GradientDrawable(button_black, col, "#000000", "#000000");
		_GradientDrawable(button_black2, "#000000", col, "#000000");
		_GradientDrawable(button_black2w, "#000000", col, "#000000");
		background.setBackgroundColor(Color.parseColor(col));
		rwayaty.setColorFilter(Color.parseColor(col));
	}
	
	
	/**
	 * Converts 0 to 255 into two uppercase hex digits in string by indexing All with the quotient
	 * and the remainder of division by 16. Example: 200 gives 12 and 8, so "C8". A value of 256 or
	 * more gives index 16 and substring throws. It also overwrites All, which clears a typed-code
	 * "a" mark.
	 */
	public void _colors(final double _number) {
		All = "0123456789ABCDEF";
		string = "".concat(All.substring((int)(Math.floor(_number / 16)), (int)(Math.floor(_number / 16) + 1)).concat(All.substring((int)(Math.floor(_number % 16)), (int)(Math.floor(_number % 16) + 1))));
	}
	
	
	/**
	 * Runs _colors once per channel and uses themeColor, accentColor and textColor as scratch for
	 * the pairs, so afterwards those fields no longer hold theme colours. Example: 255, 0, 255
	 * gives "FF", "00", "FF" and col "#FF00FF".
	 */
	public void _setColor(final double _R, final double _G, final double _B) {
		_colors(_R);themeColor = string;
		_colors(_G);accentColor = string;
		_colors(_B);textColor = string;
		col = "#".concat(themeColor.concat(accentColor.concat(textColor)));
	}
	
	
	/**
	 * Shows a preview styled with the current themeColor, accentColor and textColor, and saves
	 * them only when the choose button is pressed; cancel just dismisses and leaves the fields as
	 * they are.
	 */
	public void _dialog() {
		final AlertDialog dialog = new AlertDialog.Builder(ThemeActivity.this).create();
		View text = getLayoutInflater().inflate(R.layout.text,null);
		dialog.setView(text);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		LinearLayout linear = text.findViewById(R.id.linear);
		LinearLayout linear3 = text.findViewById(R.id.linear3);
		LinearLayout linear4 = text.findViewById(R.id.linear4);
		TextView textview1 = text.findViewById(R.id.textview1);
		TextView textview2 = text.findViewById(R.id.textview2);
		TextView textview3 = text.findViewById(R.id.textview3);
		TextView textview4 = text.findViewById(R.id.textview4);
		linear3.setVisibility(View.GONE);
		linear4.setVisibility(View.GONE);
		textview1.setText("معاينة أللون");
		textview2.setText("هل أنت متأكد من أختيار هذا أللون");
		textview3.setText(" أختيار ");
		textview4.setText(" الغاء ");
		
		// "#D7" plus the theme's six digits makes a translucent theme colour, so "#F2F2F2" becomes
		// "#D7F2F2F2". themeColor must therefore be a "#RRGGBB" string here.
		Akram.gd4(linear, accentColor, "#D7".concat(themeColor.replace("#", "")), 2, cornerRadius);
		Akram.gd3(textview1, accentColor, themeColor, cornerRadius);
		Akram.gd5(textview3, accentColor, themeColor, cornerRadius);
		Akram.gd5(textview4, accentColor, themeColor, cornerRadius);
		// An empty textColor means no text colour override, and it is skipped because parseColor
		// would throw on "".
		if (!textColor.equals("")) {
			textview1.setTextColor(Color.parseColor(textColor));
			textview2.setTextColor(Color.parseColor(textColor));
			textview3.setTextColor(Color.parseColor(textColor));
			textview4.setTextColor(Color.parseColor(textColor));
		}
		textview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each key is written with commit, which returns only after the write is stored,
				// so all writes are done before MainActivity starts below.
				prefs.edit().putString("phone", string).commit();
				prefs.edit().putString("theme", themeColor).commit();
				prefs.edit().putString("color", accentColor).commit();
				prefs.edit().putString("text", textColor).commit();
				// The default accent, a restored default ("" in string, day or night), or a typed
				// colour removes the stored RGB keys, so the next start falls back to 255, 0, 255.
				if (accentColor.equals("#FF00FF") || All.equals("a") || string.equals("")) {
					try {
						prefs.edit().remove("red").commit();
						prefs.edit().remove("green").commit();
						prefs.edit().remove("blue").commit();
					} catch (Exception e) {}
				}
				else {
					// Stored as whole-number text because initializeLogic reads it back with
					// Double.parseDouble. Any other format would throw on the next start.
					prefs.edit().putString("red", String.valueOf(seekbar_red.getProgress())).commit();
					prefs.edit().putString("green", String.valueOf(seekbar_green.getProgress())).commit();
					prefs.edit().putString("blue", String.valueOf(seekbar_blue.getProgress())).commit();
				}
				// Starting MainActivity and then calling finishAffinity closes this activity and
				// the ones below it in the task, leaving only the new MainActivity.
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
	 * Builds a left-to-right gradient with four stops, fcolor, scolor, scolor, fcolor, so the
	 * edges show the first colour and the middle shows the second. It adds a 2 px stroke and
	 * cornerRadius corners. Every colour string must parse, or Color.parseColor throws.
	 */
	public void _GradientDrawable(final View _view, final String _fcolor, final String _scolor, final String _strcolor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColors(new int[] {Color.parseColor(_fcolor),Color.parseColor(_scolor), Color.parseColor(_scolor), Color.parseColor(_fcolor)});
		gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		gd.setCornerRadius(cornerRadius);
		gd.setStroke(2, Color.parseColor(_strcolor));
		_view.setBackground(gd);
	}
	
	
	/**
	 * Shows the message in a short toast built from the custom toast layout, with its text view
	 * styled using col.
	 */
	public void _Toast(final String _message) {
		View text = getLayoutInflater().inflate(R.layout.toast, null);
		Toast toast = new Toast(getApplicationContext());
		TextView textview1 = text.findViewById(R.id.textview1);
		textview1.setText(_message);
		Akram.gd4(textview1, col, "#C8000000", 3, cornerRadius);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(text); toast.show();
	}
	
	
	
}
