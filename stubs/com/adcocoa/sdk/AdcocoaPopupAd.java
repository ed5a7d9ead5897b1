package com.adcocoa.sdk;

import android.content.Context;

/** Stand-in for the Adcocoa ad service: it shows no ad. */
public class AdcocoaPopupAd {
	public static void init(Context context) {
	}

	public static void open(Context context, Object listener) {
	}
}
