/*
 * Shows the home layout and wires its three text rows so that a tap starts the favourites, colour
 * or font screen with an explicit Intent built on the application context. The views are looked up
 * once in initialize and kept in fields for the listeners. Nothing is read or stored here, so each
 * tap opens a fresh screen.
 */
package com.selbero.almonthery.rwayaty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Home screen that the splash opens: one row each for the favourites, colour and font screens.
 */
public class HomeActivity extends AppCompatActivity {
	
	private TextView favorite;
	private TextView theme;
	private TextView font;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize runs. Until then findViewById returns null, and
		// the setOnClickListener calls on the fields would throw.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		favorite = findViewById(R.id.favorite);
		theme = findViewById(R.id.theme);
		font = findViewById(R.id.font);
		
		favorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(getApplicationContext(), FavoriteActivity.class));
			}
		});
		
		theme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(getApplicationContext(), ThemeActivity.class));
			}
		});
		
		font.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivity(new Intent(getApplicationContext(), FontActivity.class));
			}
		});
	}
	
	private void initializeLogic() {
	}
}
