/*
 * Holds the app's shared media as public static fields: one sound effect, two music tracks, two
 * typefaces, a large set of images and four lists of Thing items. There are no methods, so every
 * field is null until other code assigns it, and readers must run after that loading step. Most
 * images come in sets keyed by a language suffix (_en, _es, _th, _fr, _hi) or paired with a Hover
 * variant. Callers pick a field by the current language code or by whether a button is pressed.
 */
package com.soltemex.mobileapps.funforkids;

import android.graphics.Typeface;

import com.soltemex.mobileapps.funforkids.framework.Music;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Sound;

import java.util.ArrayList;

public class Assets {

	/**
	 * The single sound effect, kept apart from the two Music tracks below.
	 */
	public static Sound blip;
	/**
	 * Two Music tracks: a general one and one whose name ties it to the splash screen.
	 */
	public static Music music;
	public static Music musicsplash;

	public static Typeface arial;
	public static Typeface hindi;

	// Main Screen
	public static Pixmap backgroundsplashscreen;
	public static Pixmap backgroundmainmenuscreen;

	public static Pixmap backgroundlistscreen;

	// ColorGallery Screen
	public static Pixmap backgroundlistcolorsscreen;
	/**
	 * Each list screen has an unsuffixed image plus one per language suffix; these are independent
	 * fields, so setting one does not fill the others.
	 */
	public static Pixmap backgroundlistcolorsscreen_es;
	public static Pixmap backgroundlistcolorsscreen_th;
	public static Pixmap backgroundlistcolorsscreen_fr;
	public static Pixmap backgroundlistcolorsscreen_hi;
	public static Pixmap backgroundlistcolorsscreen_en;

	/**
	 * Fruits, vegetables and shapes follow the same six-field layout as colors.
	 */
	public static Pixmap backgroundlistfruitsscreen;
	public static Pixmap backgroundlistfruitsscreen_es;
	public static Pixmap backgroundlistfruitsscreen_th;
	public static Pixmap backgroundlistfruitsscreen_fr;
	public static Pixmap backgroundlistfruitsscreen_hi;
	public static Pixmap backgroundlistfruitsscreen_en;

	public static Pixmap backgroundlistvegetablesscreen;
	public static Pixmap backgroundlistvegetablesscreen_es;
	public static Pixmap backgroundlistvegetablesscreen_th;
	public static Pixmap backgroundlistvegetablesscreen_fr;
	public static Pixmap backgroundlistvegetablesscreen_hi;
	public static Pixmap backgroundlistvegetablesscreen_en;

	public static Pixmap backgroundlistshapesscreen;
	public static Pixmap backgroundlistshapesscreen_es;
	public static Pixmap backgroundlistshapesscreen_th;
	public static Pixmap backgroundlistshapesscreen_fr;
	public static Pixmap backgroundlistshapesscreen_hi;
	public static Pixmap backgroundlistshapesscreen_en;

	// MainMenuScreen
	public static Pixmap backgroundmainmenuscreencolors_en;
	/**
	 * Main menu tiles have no unsuffixed field: each of the four categories has five language
	 * images and five matching hover images, ten fields per category and forty in all.
	 */
	public static Pixmap backgroundmainmenuscreencolors_es;
	public static Pixmap backgroundmainmenuscreencolors_th;
	public static Pixmap backgroundmainmenuscreencolors_fr;
	public static Pixmap backgroundmainmenuscreencolors_hi;
	/**
	 * For colors, the hover fields list their suffixes in a different order from the normal ones,
	 * so match them by suffix, not by position.
	 */
	public static Pixmap backgroundmainmenuscreencolorshover_en;
	public static Pixmap backgroundmainmenuscreencolorshover_es;
	public static Pixmap backgroundmainmenuscreencolorshover_fr;
	public static Pixmap backgroundmainmenuscreencolorshover_th;
	public static Pixmap backgroundmainmenuscreencolorshover_hi;
	public static Pixmap backgroundmainmenuscreenfruits_en;
	public static Pixmap backgroundmainmenuscreenfruits_es;
	public static Pixmap backgroundmainmenuscreenfruits_th;
	public static Pixmap backgroundmainmenuscreenfruits_fr;
	public static Pixmap backgroundmainmenuscreenfruits_hi;
	public static Pixmap backgroundmainmenuscreenfruitshover_en;
	public static Pixmap backgroundmainmenuscreenfruitshover_es;
	public static Pixmap backgroundmainmenuscreenfruitshover_th;
	public static Pixmap backgroundmainmenuscreenfruitshover_fr;
	public static Pixmap backgroundmainmenuscreenfruitshover_hi;

	public static Pixmap backgroundmainmenuscreenvegetables_en;
	public static Pixmap backgroundmainmenuscreenvegetables_es;
	public static Pixmap backgroundmainmenuscreenvegetables_th;
	public static Pixmap backgroundmainmenuscreenvegetables_fr;
	public static Pixmap backgroundmainmenuscreenvegetables_hi;
	public static Pixmap backgroundmainmenuscreenvegetableshover_en;
	public static Pixmap backgroundmainmenuscreenvegetableshover_es;
	public static Pixmap backgroundmainmenuscreenvegetableshover_th;
	public static Pixmap backgroundmainmenuscreenvegetableshover_fr;
	public static Pixmap backgroundmainmenuscreenvegetableshover_hi;

	public static Pixmap backgroundmainmenuscreenshapes_en;
	public static Pixmap backgroundmainmenuscreenshapes_es;
	public static Pixmap backgroundmainmenuscreenshapes_th;
	public static Pixmap backgroundmainmenuscreenshapes_fr;
	public static Pixmap backgroundmainmenuscreenshapes_hi;
	public static Pixmap backgroundmainmenuscreenshapeshover_en;
	public static Pixmap backgroundmainmenuscreenshapeshover_es;
	public static Pixmap backgroundmainmenuscreenshapeshover_th;
	public static Pixmap backgroundmainmenuscreenshapeshover_fr;
	public static Pixmap backgroundmainmenuscreenshapeshover_hi;

	/**
	 * remove_add has one image per language suffix and no hover variant.
	 */
	public static Pixmap remove_add_en;
	public static Pixmap remove_add_es;
	public static Pixmap remove_add_th;
	public static Pixmap remove_add_fr;
	public static Pixmap remove_add_hi;

	/**
	 * From here on, buttons come in normal and Hover pairs; settingHoverButton puts Hover in the
	 * middle, and more and share list the Hover field first.
	 */
	public static Pixmap homeButton;
	public static Pixmap homeButtonHover;

	public static Pixmap leftButton;
	public static Pixmap leftButtonHover;

	public static Pixmap rightButton;
	public static Pixmap rightButtonHover;

	public static Pixmap soundButton;
	public static Pixmap soundButtonHover;

	public static Pixmap muteButton;
	public static Pixmap muteButtonHover;

	public static Pixmap lockButton;
	public static Pixmap lockButtonHover;

	public static Pixmap unlockButton;
	public static Pixmap unlockButtonHover;

	public static Pixmap voiceAgainButton;
	public static Pixmap voiceAgainButtonHover;

	public static Pixmap zoomOutButton;
	public static Pixmap zoomOutButtonHover;

	public static Pixmap replayButton;
	public static Pixmap replayButtonHover;

	public static Pixmap exitButton;
	public static Pixmap exitButtonHover;

	public static Pixmap settingButton;
	public static Pixmap settingHoverButton;

	public static Pixmap moreHover;
	public static Pixmap more;

	public static Pixmap shareHover;
	public static Pixmap share;

	/**
	 * A single overlay image with no hover or language variant.
	 */
	public static Pixmap lockOverlayIcon;
	
	public static Pixmap closePromo, closePromoHover;
	public static Pixmap promoScreen;
	/**
	 * Promo titles exist for four languages only; there is no Thai field.
	 */
	public static Pixmap promoTitleEn, promoTitleHi, promoTitleEs, promoTitleFr;
	public static Pixmap promoIcon1, promoIcon2, promoIcon3, promoIcon4;

    /**
     * Promo app names are Thing objects rather than Pixmaps, the same element type as the lists at
     * the end.
     */
    public static Thing promo_app1_name, promo_app2_name, promo_app3_name, promo_app4_name;

	/**
	 * Menu buttons, each with a Hover partner, kept separate from the homeButton group above.
	 */
	public static Pixmap menuSettingsButton;
	public static Pixmap menuSettingsButtonHover;
	public static Pixmap menuHelpButton;
	public static Pixmap menuHelpButtonHover;
	public static Pixmap menuAboutUsButton;
	public static Pixmap menuAboutUsButtonHover;
	public static Pixmap menuShareButton;
	public static Pixmap menuShareButtonHover;
	public static Pixmap menuMoreAppsButton;
	public static Pixmap menuMoreAppsButtonHover;
	public static Pixmap menuSlideShowButton;
	public static Pixmap menuSlideShowButtonHover;
	public static Pixmap menuExitButton;
	public static Pixmap menuExitButtonHover;
	
	/**
	 * One list of Thing items per category, matching the four list-screen and main menu image
	 * sets.
	 */
	public static ArrayList<Thing> colors;
	public static ArrayList<Thing> fruits;
	public static ArrayList<Thing> vegetables;
	public static ArrayList<Thing> shapes;
}
