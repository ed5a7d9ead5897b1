/*
 * Exercises StarsActivity under Robolectric. Each test gets a freshly built activity, drives it
 * through onKeyUp and widget clicks, and checks three things: which view fills the content frame,
 * what a StarsView draws on a shadow canvas, and which VIEW intents are started. The tests press
 * the menu key before looking up menu widgets.
 */
package com.talrazo.starsd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** Each job of StarsActivity, launched as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class StarsActivityTest {
	/**
	 * JUnit makes a new instance per test method, so each test starts from its own resumed
	 * activity.
	 */
	StarsActivity activity = Robolectric.buildActivity(StarsActivity.class).setup().get();

	/**
	 * Compared by identity, this shows whether the activity swapped or kept its view.
	 */
	View shown() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	boolean keyUp(int keyCode) {
		return activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so consecutive calls each read the
	 * intent from their own click.
	 */
	String opened(int id) {
		keyUp(KeyEvent.KEYCODE_MENU);
		activity.findViewById(id).performClick();
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		return it.getDataString();
	}

	/**
	 * Each call records into a fresh shadow, so counts never carry over between draws.
	 */
	ShadowCanvas drawn(View view) {
		Canvas canvas = new Canvas();
		view.draw(canvas);
		return shadowOf(canvas);
	}

	@Test
	public void startShowsStarsView() {
		assertTrue(shown() instanceof StarsView);
	}

	@Test
	public void starsViewDrawsEachCatalogueStar() throws Exception {
		View view = shown();
		ShadowCanvas sky = drawn(view);
		BufferedReader catalogue = new BufferedReader(new InputStreamReader(activity.getAssets().open("stars.txt")));
		// Circles are drawn in catalogue order, so circle 0 belongs to this first line.
		String[] first = catalogue.readLine().split(" "); // Sirius, the brightest
		int stars = 1;
		while (catalogue.readLine() != null)
			stars++;
		assertEquals(stars, sky.getCirclePaintHistoryCount());
		assertEquals(0, sky.getTextHistoryCount());
		// With right ascension 6 hours on a 480-pixel width, x is 6 / 24 * 480 = 120.
		assertEquals(Float.parseFloat(first[1]) / 24 * view.getWidth(), sky.getDrawnCircle(0).centerX, 0.01);
		// Declination runs from +90 at the top to -90 at the bottom, so -15 on an 800-pixel height
		// gives 105 / 180 * 800, about 466.7.
		assertEquals((90 - Float.parseFloat(first[2])) / 180 * view.getHeight(), sky.getDrawnCircle(0).centerY, 0.01);
		// Radius is 4 minus magnitude, so magnitude -1 gives 5 and magnitude 2 gives 2.
		assertTrue(sky.getDrawnCircle(0).radius > sky.getDrawnCircle(stars - 1).radius);
	}

	@Test
	public void menuKeyShowsWiredMenu() {
		assertTrue(keyUp(KeyEvent.KEYCODE_MENU));
		assertEquals("Return to Stars view", ((Button) activity.findViewById(R.id.BackButton)).getText().toString());
		assertFalse(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void backButtonBringsBackSameStarsView() {
		View stars = shown();
		keyUp(KeyEvent.KEYCODE_MENU);
		activity.findViewById(R.id.BackButton).performClick();
		assertSame(stars, shown());
	}

	@Test
	public void visitButtonOpensGuide() {
		assertEquals("http://www.universe-guide.example/", opened(R.id.VisitButton));
	}

	@Test
	public void pictureButtonsOpenStorePages() {
		assertTrue(opened(R.id.imageButton1).endsWith(".cosmos"));
		assertTrue(opened(R.id.imageButton2).endsWith(".stargazer"));
		assertTrue(opened(R.id.imageButton3).endsWith(".planetarium"));
	}

	@Test
	public void learnCheckboxTogglesNamesAndIsKept() {
		StarsView stars = (StarsView) shown();
		keyUp(KeyEvent.KEYCODE_MENU);
		activity.findViewById(R.id.checkBox1).performClick();
		keyUp(KeyEvent.KEYCODE_MENU);
		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		activity.findViewById(R.id.BackButton).performClick();
		assertTrue(((StarsView) shown()).learnStatus());
		assertEquals("Sirius", drawn(stars).getDrawnTextEvent(0).text);
		keyUp(KeyEvent.KEYCODE_MENU);
		activity.findViewById(R.id.checkBox1).performClick();
		assertFalse(stars.learnStatus());
		assertEquals(0, drawn(stars).getTextHistoryCount());
	}

	@Test
	public void otherKeyGoesToActivity() {
		View stars = shown();
		// A false return means the key was left to the activity's default handling, and the shown
		// view stays the same.
		assertFalse(keyUp(KeyEvent.KEYCODE_A));
		assertSame(stars, shown());
	}
}
