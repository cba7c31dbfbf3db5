/*
 * Represents one learnable item: its name in five languages, plus its picture, thumbnail and
 * spoken name, each loaded on first use. Asset paths are built from the global language code and
 * listScreen, which picks the color, fruit, shape or vegetable folder, so both must be set before
 * any getter runs. Each loaded asset stays in a field and is returned on later calls. In the paid
 * build, getPixmap chooses which image to show, either by a random draw that avoids a repeat or
 * from a queue of image indexes held by the game.
 */
package com.soltemex.mobileapps.funforkids;

import android.util.Log;

import com.soltemex.mobileapps.funforkids.framework.Game;
import com.soltemex.mobileapps.funforkids.framework.Graphics;
import com.soltemex.mobileapps.funforkids.framework.Pixmap;
import com.soltemex.mobileapps.funforkids.framework.Sound;
import com.soltemex.mobileapps.funforkids.implementation.AndroidGame;

import java.util.List;

public class Thing {
    /**
     * Shared by every Thing. It is set when an index is taken from a non-empty queue and cleared
     * after a random pick; while true, the next queue refill keeps every index.
     */
    public static boolean isArrListAgain = false;
    /**
     * Shared by every Thing. While true, the next image choice comes from the game's queue instead
     * of a random draw, and getPixmap clears it after that one use.
     */
    public static boolean isAgain = false;
    public boolean needPurchase;
    /**
     * Image and thumbnail file names under the category folders. They must be filled before
     * getPixmap or getThumbPixmap runs, since both read their sizes.
     */
    public List<String> mImages, mThumbs;
    /**
     * Counts random redraws in getPixmap; the loop stops after 5000.
     */
    int attempts;
    /**
     * Index from the previous draw, kept so the next random draw can avoid repeating it.
     */
    int previousRandomId;
    /**
     * descriptor is the English name with non-word characters removed and forms the audio file
     * name; the others are the display texts per language.
     */
    String descriptor = "", descriptor_en = "", descriptor_es = "", descriptor_fr = "", descriptor_hi = "", descriptor_th = "";
    Pixmap pixmap = null;
    Pixmap thumbPixmap = null;
    Sound sound_en = null;
    Sound sound_es = null;
    Sound sound_fr = null;
    Sound sound_hi = null;
    Sound sound_th = null;
    Game game;
    /**
     * Index into mImages of the chosen image. It stays 0 in the free version and keeps its last
     * value between picks.
     */
    int randomPixmapIdx;
    /**
     * Bound passed to the random draw and the number of indexes put in the queue (0 to
     * totalImage-1); every such index is used with mImages.get.
     */
    int totalImage;

    /**
     * Builds the audio base name, so "Light Blue" becomes "LightBlue". Sounds start null and load
     * per language in getSound. A non-null pixmap here makes getPixmap return it without choosing
     * an image.
     */
    Thing(Game game, String descriptor_en, String descriptor_es, String descriptor_fr, String descriptor_hi, String descriptor_th, int totalImage, Pixmap pixmap) {
        this.game = game;
        this.descriptor = descriptor_en.replaceAll("\\W", "");
        this.descriptor_en = descriptor_en;
        this.descriptor_es = descriptor_es;
        this.descriptor_fr = descriptor_fr;
        this.descriptor_hi = descriptor_hi;
        this.descriptor_th = descriptor_th;
        this.totalImage = totalImage;
        this.pixmap = pixmap;
        this.needPurchase = false;
    }

    /**
     * Takes ready sounds per language and leaves descriptor empty and totalImage at 0, so the paid
     * random choice in getPixmap is skipped for these items. A null sound is loaded later by
     * getSound from descriptor.
     */
    Thing(Game game, String descriptor_en, String descriptor_es, String descriptor_fr,
          String descriptor_hi, String descriptor_th, Pixmap pixmap,
          Sound sound_en, Sound sound_es, Sound sound_fr, Sound sound_hi, Sound sound_th, boolean needPurchase) {
        this.game = game;
        this.descriptor_en = descriptor_en;
        this.descriptor_es = descriptor_es;
        this.descriptor_fr = descriptor_fr;
        this.descriptor_hi = descriptor_hi;
        this.descriptor_th = descriptor_th;
        this.pixmap = pixmap;
        this.sound_en = sound_en;
        this.sound_es = sound_es;
        this.sound_fr = sound_fr;
        this.sound_hi = sound_hi;
        this.sound_th = sound_th;
        this.needPurchase = needPurchase;
    }

    /**
     * Returns the spoken name for the current language, loading it once from
     * <category>-audio/<lang>/<descriptor>_<lang>.ogg; for example language "es", listScreen 2 and
     * descriptor "RedApple" give fruit-audio/es/RedApple_es.ogg. Each language has its own cache
     * field, so a language switch loads another file and keeps the others.
     */
    Sound getSound() {

        if (LearnWithFunApplication.language.equals("en")) {
            // If listScreen is not 1 to 4, nothing is loaded and null is returned; a later call
            // tries again.
            if (sound_en == null) {
                if (LearnWithFunApplication.listScreen == 1) {
                    sound_en = game.getAudio().newSound("color-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 2) {
                    sound_en = game.getAudio().newSound("fruit-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 3) {
                    sound_en = game.getAudio().newSound("shape-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 4) {
                    sound_en = game.getAudio().newSound("vegetable-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                }
            }
            return sound_en;
        } else if (LearnWithFunApplication.language.equals("es")) {
            if (sound_es == null) {
                if (LearnWithFunApplication.listScreen == 1) {
                    sound_es = game.getAudio().newSound("color-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 2) {
                    sound_es = game.getAudio().newSound("fruit-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 3) {
                    sound_es = game.getAudio().newSound("shape-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 4) {
                    sound_es = game.getAudio().newSound("vegetable-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                }
            }
            return sound_es;
        } else if (LearnWithFunApplication.language.equals("fr")) {
            if (sound_fr == null) {
                if (LearnWithFunApplication.listScreen == 1) {
                    sound_fr = game.getAudio().newSound("color-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 2) {
                    sound_fr = game.getAudio().newSound("fruit-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 3) {
                    sound_fr = game.getAudio().newSound("shape-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 4) {
                    sound_fr = game.getAudio().newSound("vegetable-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                }
            }
            return sound_fr;
        } else if (LearnWithFunApplication.language.equals("hi")) {
            if (sound_hi == null) {
                if (LearnWithFunApplication.listScreen == 1) {
                    sound_hi = game.getAudio().newSound("color-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 2) {
                    sound_hi = game.getAudio().newSound("fruit-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 3) {
                    sound_hi = game.getAudio().newSound("shape-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 4) {
                    sound_hi = game.getAudio().newSound("vegetable-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                }
            }
            return sound_hi;
        } else if (LearnWithFunApplication.language.equals("th")) {
            if (sound_th == null) {
                if (LearnWithFunApplication.listScreen == 1) {
                    sound_th = game.getAudio().newSound("color-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 2) {
                    sound_th = game.getAudio().newSound("fruit-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 3) {
                    sound_th = game.getAudio().newSound("shape-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                } else if (LearnWithFunApplication.listScreen == 4) {
                    sound_th = game.getAudio().newSound("vegetable-audio/" + LearnWithFunApplication.language + "/" + descriptor + "_" + LearnWithFunApplication.language + ".ogg");
                }
            }
            return sound_th;
        }
        // Any language code other than the five returns null, whereas getText falls back to
        // English.
        return null;
    }

    String getText() {

        if (LearnWithFunApplication.language.equals("en"))
            return descriptor_en;
        else if (LearnWithFunApplication.language.equals("es"))
            return descriptor_es;
        else if (LearnWithFunApplication.language.equals("fr"))
            return descriptor_fr;
        else if (LearnWithFunApplication.language.equals("hi"))
            return descriptor_hi;
        else if (LearnWithFunApplication.language.equals("th"))
            return descriptor_th;
        // Unknown language codes fall back to the English text.
        return descriptor_en;
    }

    /**
     * Loads only the first thumbnail name, from <category>-images/thumbnails/, and caches it.
     * mThumbs must be non-null.
     */
    Pixmap getThumbPixmap() {
        if (thumbPixmap == null) {
            // An empty list logs and returns null without caching anything, so each call checks
            // again.
            if (mThumbs.size() == 0) {
                Log.i("Thing", descriptor_en + " has no thumb images.");
                return null;
            } else {

                if (LearnWithFunApplication.listScreen == 1) {
                    thumbPixmap = game.getGraphics().newPixmap("color-images/thumbnails/" + mThumbs.get(0), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 2) {
                    thumbPixmap = game.getGraphics().newPixmap("fruit-images/thumbnails/" + mThumbs.get(0), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 3) {
                    thumbPixmap = game.getGraphics().newPixmap("shape-images/thumbnails/" + mThumbs.get(0), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 4) {
                    thumbPixmap = game.getGraphics().newPixmap("vegetable-images/thumbnails/" + mThumbs.get(0), Graphics.PixmapFormat.ARGB8888);
                }
            }
        }
        return thumbPixmap;
    }

    /**
     * Returns the cached image or chooses one and loads it. The choice runs only while pixmap is
     * null, so a new pick needs that field cleared first.
     */
    Pixmap getPixmap() {
        if (pixmap == null) {
            // As with thumbnails, an empty list returns null and nothing is cached.
            if (mImages.size() == 0) {
                Log.i("Thing", descriptor_en + " has no images.");
                return null;
            } else {
                //Random Number
                if (AndroidGame.isPaidVersion) {
                    // A choice is made only with more than one image and totalImage above 1.
                    // Otherwise randomPixmapIdx keeps its previous value, which starts at 0.
                    if (mImages.size() > 1 && AndroidGame.isPaidVersion && totalImage > 1) {
                        if (!isAgain) {
                            previousRandomId = randomPixmapIdx;
                            randomPixmapIdx = game.getRandomNumber(0, totalImage);
                            if (randomPixmapIdx == previousRandomId) {
                                attempts = 1;
                                // Redraws up to 5000 times until the index differs from the last
                                // one; if every draw matches, the repeat stays.
                                while (attempts <= 5000) {
                                    randomPixmapIdx = game.getRandomNumber(0, totalImage);
                                    if (randomPixmapIdx == previousRandomId) {
                                        attempts += 1;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // Clearing this makes the next queue refill leave out the index just
                            // shown.
                            isArrListAgain = false;
                        } else {
                            // Queue mode: the game's list is used from its head, one index per
                            // call.
                            if (game.getImageIDList().size() <= 0) {
                                // Refills with 0 to totalImage-1 in order. For example, totalImage
                                // 3 with index 1 after a random pick gives [0,1,2], then [0,2]; 0
                                // is shown and [2] remains.
                                for (int i = 0; i < totalImage; i++) {
                                    game.getImageIDList().add(i);
                                }
                                if (!isArrListAgain) {
                                    // The Object cast calls List.remove(Object), which removes the
                                    // value randomPixmapIdx rather than the element at that
                                    // position.
                                    game.getImageIDList().remove((Object) randomPixmapIdx);
                                }
                                randomPixmapIdx = game.getImageIDList().get(0);
                                game.getImageIDList().remove(0);
                            } else {
                                randomPixmapIdx = game.getImageIDList().get(0);
                                game.getImageIDList().remove(0);
                                // Taking from a non-empty queue sets this, so the next refill
                                // keeps all indexes. Continuing the example, [2] yields 2, then
                                // the next call refills [0,1,2] and shows 0.
                                isArrListAgain = true;
                            }
                            // Queue mode lasts for one pick; the next load draws at random unless
                            // isAgain is set true again.
                            isAgain = false;
                        }
                        Log.i("Random", String.valueOf(randomPixmapIdx));
                    }
                } else {
                    // The free version always shows the first image.
                    randomPixmapIdx = 0;
                }

                // The folder prefix depends on listScreen 1 to 4. Any other value leaves pixmap
                // null, so null is returned and a later call chooses again.
                if (LearnWithFunApplication.listScreen == 1) {
                    pixmap = game.getGraphics().newPixmap("color-images/" + mImages.get(randomPixmapIdx), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 2) {
                    pixmap = game.getGraphics().newPixmap("fruit-images/" + mImages.get(randomPixmapIdx), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 3) {
                    pixmap = game.getGraphics().newPixmap("shape-images/" + mImages.get(randomPixmapIdx), Graphics.PixmapFormat.ARGB8888);
                } else if (LearnWithFunApplication.listScreen == 4) {
                    pixmap = game.getGraphics().newPixmap("vegetable-images/" + mImages.get(randomPixmapIdx), Graphics.PixmapFormat.ARGB8888);
                }
            }
        }
        return pixmap;
    }
}
