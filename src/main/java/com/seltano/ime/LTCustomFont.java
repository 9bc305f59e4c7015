/*
 * Defines an icon font for the Iconics library. Each Icon constant maps a name to one glyph code
 * point in the asset fonts/iconfont.ttf, and LTCustomFont exposes those names, characters and the
 * loaded Typeface. getIcon resolves a key with Icon.valueOf, so the key must match a constant name
 * exactly. The character map and the Typeface are held in static fields and built lazily on first
 * use, so every instance shares them.
 */
package com.seltano.ime;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public class LTCustomFont implements ITypeface {
    private static final String TTF_FILE = "iconfont.ttf";

    private static Typeface typeface = null;

    /**
     * Name-to-character map, filled lazily; it is built in a local map first and assigned only
     * once complete, so a reader never sees a half-filled map.
     */
    private static HashMap<String, Character> mChars;

    @Override
    public IIcon getIcon(String key) {
        // The key must be the full constant name, such as ime_add; an unknown name makes valueOf
        // throw IllegalArgumentException.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon v : Icon.values()) {
                aChars.put(v.name(), v.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public int getIconCount() {
        // Equals the number of constants, since enum names are unique and each becomes one map
        // key.
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        // Builds a new list on each call, in the order the constants are declared.
        Collection<String> icons = new LinkedList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getMappingPrefix() {
        // Prefix that every constant name here starts with, as in ime_add.
        return "ime";
    }

    @Override
    public String getFontName() {
        return "CustomFont";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SampleCustomFont";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        // The font is loaded from assets only once. If loading fails, null is returned and the
        // field stays null, so the next call tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        ime_add('\ue699'),
        ime_setting('\ue637'),
        ime_back_del_n('\ue645'),
        ime_comment('\ue692'),
        ime_down_thin('\ue693'),
        ime_down_wide('\ue6ac'),
        ime_up_thin('\ue6ad'),
        ime_up_wide('\ue6a1'),
        ime_blank('\ue612'),
        ime_shift_lock('\ue6b1'),
        ime_shift_n('\ue6b2'),
        ime_threeline('\ue696'),
        ime_expression('\ue603'),
        ime_lanmao('\ue705'),
        ime_chengshi('\ue601'),
        ime_yinliao('\ue6a3'),
        ime_flag('\ue73c'),
        ime_9key('\ue63f'),
        ime_26key('\ue63e'),
        ime_stroke('\ue62b'),
        ime_shouxie('\ue640'),
        ime_lock('\ue698'),
        ime_unlock('\ue6b5'),
        ime_shangchuan('\ue628'),
        ime_fenxiang('\ue6a0'),
        ime_speech('\ue623'),
        ime_zhongying('\ue62e'),
        ime_yingzhong('\ue62f'),
        ime_enter('\ue631'),
        ime_update('\ue638'),
        ime_left_arrow('\ue6af'),
        ime_right_arrow('\ue6ae'),
        ime_fangda('\ue69c'),
        ime_single_hand('\ue639'),

        ime_feedback('\ue62d'),
        ime_set_height('\ue63d'),
        ime_circle('\ue6ba'),
        ime_sure('\ue69f'),
        ime_duihao('\ue73b'),

        ime_yingyong('\ue60c'),
        ime_zaixian('\ue609'),
        ime_fenxiangapp('\ue608'),
        ime_zhuanpan('\ue606'),
        ime_shipin('\ue605'),
        ime_qiandao('\ue604'),

        ime_wenhao('\ue63a'),
        ime_doutu('\ue635'),
        ime_addition('\ue684'),
        ime_cha('\ue6b9'),
        ime_gou('\ue6b7'),
        ime_del('\ue687'),

        ime_like('\ue68c'),

        ime_keyboard('\ue63c'),
        ime_skin('\ue643'),
        ime_typeface('\ue695'),
        ime_symbol('\ue696'),

        ime_xunfei('\ue60b'),
        ime_emoji('\ue644'),

        ime_voice('\ue609'),
        ime_hricon('\ue644'),

        ime_voice1('\ue647'),

        ime_kefu('\ue60c'),
        ime_jilu('\ue66b'),

        ime_jiahao('\ue6b4'),

        ime_banquan('\ue619'),
        ime_quanban('\ue61a'),
        ime_night('\ue627'),
        ime_logo('\ue61e'),
        ime_video('\ue650'),
        ime_tupian('\ue61b'),

        ime_ciku('\ue633'),

        ime_duihao_wide('\ue6bd'),

        ime_weixinzhifu('\ue606'),
        ime_goodfriend('\ue605'),

        ime_nickname('\ue69b'),
        ime_auth_code('\ue69a'),

        ime_shouzhi('\ue6b0'),

        ime_pen('\ue614'),
        ime_ku('\ue60f'),
        ime_upload('\ue659'),
        ime_backup('\ue625'),
        ime_dengdai('\ue65e'),
        ime_star('\ue612'),

        ime_pifu('\ue64f'),

        ime_gengduo('\ue6bc'),

        ime_picture('\ue6be'),

        ime_iphone('\ue699'),;

        /**
         * One font instance shared by all constants, created on the first getTypeface call.
         */
        private static ITypeface typeface;
        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the name in braces, so ime_add becomes {ime_add}, the form used in Iconics
            // text markup.
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new LTCustomFont();
            }
            return typeface;
        }

    }
}
