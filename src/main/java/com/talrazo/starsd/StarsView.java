package com.talrazo.starsd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Draws the stars of the catalogue asset (one star a line: name, right ascension in hours,
 * declination in degrees, magnitude); in learn mode each star is named.
 */
public class StarsView extends View {
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<float[]> places = new ArrayList<float[]>(); // right ascension, declination, magnitude
	Paint paint = new Paint();
	boolean learnMode;

	public StarsView(Context context) throws IOException {
		super(context);
		BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("stars.txt")));
		for (String line; (line = reader.readLine()) != null;) {
			String[] star = line.split(" ");
			names.add(star[0]);
			places.add(new float[] { Float.parseFloat(star[1]), Float.parseFloat(star[2]), Float.parseFloat(star[3]) });
		}
		reader.close();
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		for (int i = 0; i < names.size(); i++) {
			float x = places.get(i)[0] / 24 * getWidth();
			float y = (90 - places.get(i)[1]) / 180 * getHeight();
			canvas.drawCircle(x, y, 4 - places.get(i)[2], paint); // brighter stars larger
			if (learnMode) {
				canvas.drawText(names.get(i), x + 6, y, paint);
			}
		}
	}

	public void learn() {
		learnMode = !learnMode;
		invalidate();
	}

	public boolean learnStatus() {
		return learnMode;
	}
}
