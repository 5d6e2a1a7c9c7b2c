/*
 * Reads the string kept under "name" in the private preferences file "f" and puts it in the
 * screen's title view. The favourites list writes that key before it starts this screen.
 */
package com.selbero.almonthery.rwayaty;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Opened from the favourites: shows the novel stored under "name" in the preferences "f".
 */
public class PartActivity extends AppCompatActivity {
	
	private TextView name;
	private SharedPreferences f;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.part);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		name = findViewById(R.id.name);
		f = getSharedPreferences("f", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// An absent key gives the empty default, so the view is left blank rather than showing
		// null.
		name.setText(f.getString("name", ""));
	}
}
