package com.solmevio.activity;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Robolectric's own TabActivity shadow hands out an empty TabHost of its own; this one lets
 * TabActivity use the TabHost of its layout, as Android does (robolectric.properties names it).
 */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends ShadowActivityGroup {
}
