/*
 * Shows a full-screen StarsView and, when the menu key is released, swaps in a menu layout whose
 * buttons return to the stars or open web and store pages through view intents. The stars view is
 * built once in onCreate and kept in a field, so the key handler and the listeners all work on
 * that same instance. The learn-mode checkbox both reads and changes its state.
 */
package com.talrazo.starsd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.adcocoa.sdk.AdcocoaPopupAd;

import java.io.IOException;

public class StarsActivity extends Activity {
	View starsView; // stars stuff
	WebView webview;
	Button ButtonBack, ButtonVisit; // main menu buttons
	ImageButton Image1, Image2, Image3; // images for quick menu navigation
	CheckBox learnMode; // selecting learn mode
	
	private static final String MY_AD_UNIT_ID="YOUR_AD_UNIT_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad library is initialised with this activity before its popup is requested.
		AdcocoaPopupAd.init(this);
		AdcocoaPopupAd.open(this, null);
		setContentView(R.layout.main);
		try {
			// StarsView's constructor can throw IOException; here the exception is only printed.
			starsView = new StarsView(this);
		} catch (IOException e) {
			e.printStackTrace();
		} // bring in the stars
		webview = new WebView(this); // new web view

		setContentView(starsView); // draw stars
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	}

	@Override
	/**
	 * replace with a menu view
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The menu views exist only after the menu layout is set, so every lookup and listener
		// binding must come after this call and is repeated each time the menu opens.
		if (keyCode == KeyEvent.KEYCODE_MENU) { // select the menu view
			setContentView(R.layout.menu);
			ButtonBack = (Button) findViewById(R.id.BackButton);
			ButtonBack.setOnClickListener(mBackListener);
			ButtonBack.setText("Return to Stars view");
			ButtonVisit = (Button) findViewById(R.id.VisitButton);
			ButtonVisit.setOnClickListener(mVisitListener);
			Image1 = (ImageButton) findViewById(R.id.imageButton1);
			Image1.setOnClickListener(mVisitListenerPto);
			Image2 = (ImageButton) findViewById(R.id.imageButton2);
			Image2.setOnClickListener(mVisitListenerStars);
			Image3 = (ImageButton) findViewById(R.id.imageButton3);
			Image3.setOnClickListener(mVisitListenerPlanets);
			learnMode = (CheckBox) findViewById(R.id.checkBox1);
			learnMode.setOnClickListener(mLearnListener);
			// The checkbox is synced from the stars view on each opening, so it shows the current
			// learn state rather than the layout default.
			learnMode.setChecked(((StarsView) starsView).learnStatus());
			return true;
		} else {
			return super.onKeyUp(keyCode, event); // if any other key is
														// pressed send it to
														// the main view
		}
	}

	/**
	 * button listeners
	 */
	View.OnClickListener mLearnListener = new View.OnClickListener() {
		// Clicking the checkbox calls learn() on the shared stars view.
		public void onClick(View v) {
			((StarsView) starsView).learn();
		}
	};

	View.OnClickListener mBackListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Restores the same StarsView instance, so its state carries over from before the menu
			// opened.
			setContentView(starsView);
		}
	};

	View.OnClickListener mVisitListener = new View.OnClickListener() {
		public void onClick(View v) {
			// ACTION_VIEW with an http URI lets the system pick an app to show the page.
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.universe-guide.example/"));
			StarsActivity.this.startActivity(it);
		}
	};
	
	View.OnClickListener mVisitListenerStars = new View.OnClickListener() {
		public void onClick(View v) {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.example.stargazer"));
			StarsActivity.this.startActivity(it);
		}
	};

	View.OnClickListener mVisitListenerPlanets = new View.OnClickListener() {
		public void onClick(View v) {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.example.planetarium"));
			StarsActivity.this.startActivity(it);
		}
	};
	
	View.OnClickListener mVisitListenerPto = new View.OnClickListener() {
		public void onClick(View v) {
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.example.cosmos"));
			StarsActivity.this.startActivity(it);
		}
	};
}
