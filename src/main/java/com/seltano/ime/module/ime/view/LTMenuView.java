/*
 * Builds the bar above the keyboard that shows either a row of menu buttons or a horizontal list
 * of symbols, and switches between them by input method id. initView inflates the layout, tints
 * the icons with the skin's candidate-function color, and sends every button click through onClick
 * to a MenuClickListener as the clicked view's id. updateMenuMode picks the mode. Symbol ids fill
 * the list through an adapter that is built on first use, and its item clicks go to onSymbolClick.
 * Each mode switch also refreshes the mission badge from a stored click timestamp.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.seltano.ime.LTCustomFont;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.adapter.LTCandidatesAdapter;
import com.seltano.ime.module.ime.utils.HPInputConfig;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.glide.HPGlideUtils;
import com.seltano.ime.utils.help.HPPreferencesUtils;
import com.seltano.ime.utils.help.HPTimeUtils;

import java.util.Arrays;

/**
 * Describe: 菜单栏
 */

public class LTMenuView extends LinearLayout implements View.OnClickListener {

    private IconicsImageView ivMenuLogo;
    private IconicsImageView ivMenuMessage;
    private IconicsImageView ivMenuSkin;
    private IconicsImageView ivMenuKeyboard;
    private IconicsImageView ivMenuEmoji;
    private IconicsImageView ivMenuClose;
    private LinearLayout layMenu;
    private View vLeftDivier;
    private View vRightDivier;
    private RecyclerView rvSymbol;
    private LTCandidatesAdapter mAdapter;
    private MenuClickListener mListener;
    /**
     * Only assigned in initView, so setLogoIconFont tints the font logo with the skin color that
     * was in force when the view was built.
     */
    private int color;
    private FrameLayout layMenuLogo;
    private ImageView ivMenuNew;
    private FrameLayout layMenuMission;
    private View vMissionBadge;

    public LTMenuView(Context context) {
        this(context, null);
    }

    public LTMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LTMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_menu, this);
        layMenuLogo = findViewById(R.id.lay_menu_logo);
        ivMenuLogo = findViewById(R.id.iv_menu_logo);
        ivMenuNew = findViewById(R.id.iv_menu_new);
        ivMenuMessage = findViewById(R.id.iv_menu_message);
        layMenuMission = findViewById(R.id.lay_menu_mission);
        vMissionBadge = findViewById(R.id.v_mission_badge);
        ivMenuSkin = findViewById(R.id.iv_menu_skin);
        ivMenuKeyboard = findViewById(R.id.iv_menu_keyboard);
        ivMenuEmoji = findViewById(R.id.iv_menu_emoji);
        ivMenuClose = findViewById(R.id.iv_menu_close);
        vLeftDivier = findViewById(R.id.v_left_divier);
        vRightDivier = findViewById(R.id.v_right_divier);

        color = SkinManager.getSkin().getCandidateFunctionViewColor();

        ivMenuLogo.setColor(color);
        ivMenuMessage.setColor(color);
        ivMenuSkin.setColor(color);
        ivMenuKeyboard.setColor(color);
        ivMenuEmoji.setColor(color);
        ivMenuClose.setColor(color);
        // The left divider is hidden by making it transparent, while the right divider takes the
        // skin color.
        vLeftDivier.setBackgroundColor(Color.TRANSPARENT);
        vRightDivier.setBackgroundColor(color);

        layMenu = findViewById(R.id.lay_menu);
        rvSymbol = findViewById(R.id.rv_symbol);

        // A horizontal LinearLayoutManager makes the symbol list a single scrolling row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSymbol.setLayoutManager(gridLayoutManager);

        // The logo and mission entries register their FrameLayout containers, not the icons.
        // onClick therefore reports R.id.lay_menu_logo and R.id.lay_menu_mission for them, while
        // the other buttons report their icon ids.
        layMenuLogo.setOnClickListener(this);
        ivMenuMessage.setOnClickListener(this);
        ivMenuSkin.setOnClickListener(this);
        ivMenuKeyboard.setOnClickListener(this);
        layMenuMission.setOnClickListener(this);
        ivMenuEmoji.setOnClickListener(this);
        ivMenuClose.setOnClickListener(this);
    }


    /**
     * Describe: 根据模式显示按钮
     */
    public void updateMenuMode(int methodId) {
        // The six ids in the first group show the button row. 0x21000000 and 0x22000000 load
        // HPInputConfig.SYMBOL_CN or SYMBOL_EN and show the list instead. Any other id leaves both
        // the visibility and the data as they were.
        switch (methodId) {
            case 0x11010000:
            case 0x12100000:
            case 0x12200000:
            case 0x31020000:
            case 0x31030000:
            case 0x40000000:
                setMenuVisible(true);
                break;
            case 0x21000000:
                updateSymbol(HPInputConfig.SYMBOL_CN);
                setMenuVisible(false);
                break;
            case 0x22000000:
                updateSymbol(HPInputConfig.SYMBOL_EN);
                setMenuVisible(false);
                break;
            default:

        }
    }

    /**
     * Shows the badge when the saved mission click time falls on a different day than now. For
     * example, a time saved yesterday shows it, and one saved earlier today hides it.
     */
    public void updateMissionBadge() {
        long lastMissionClickTime = HPPreferencesUtils.getLong(getContext(),"mission_badge_click_time");
        long currentTimeMillis = System.currentTimeMillis();

        boolean isSameDay = HPTimeUtils.isSameDay(lastMissionClickTime, currentTimeMillis);

        if (!isSameDay) {
            vMissionBadge.setVisibility(VISIBLE);
        } else {
            vMissionBadge.setVisibility(GONE);
        }
    }

    /**
     * Replaces the whole list with the given array, so switching between symbol sets never mixes
     * their entries.
     */
    private void updateSymbol(String[] symbol) {
        setAdapter();
        mAdapter.replaceData(Arrays.asList(symbol));
    }

    /**
     * Builds the adapter and attaches it to rvSymbol only on the first call; later calls keep the
     * same adapter and click handler. Item clicks pass the symbol text to onSymbolClick of
     * whatever listener mListener holds at click time.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = LTCandidatesAdapter.newInstance();
            mAdapter.setItemClickListener(new LTQuickAdapterBase.OnItemClickedListener<String>() {
                @Override
                public void onItemClicked(String val, int vieId) {
                    mListener.onSymbolClick(val);
                }
            });
            rvSymbol.setAdapter(mAdapter);
        }
    }

    /**
     * Every call re-checks the mission badge first. The two parts swap using INVISIBLE rather than
     * GONE, so the hidden one still takes part in layout.
     */
    public void setMenuVisible(boolean visibl) {
        updateMissionBadge();
        layMenu.setVisibility(visibl ? VISIBLE : INVISIBLE);
        rvSymbol.setVisibility(visibl ? INVISIBLE : VISIBLE);
    }

    public void setFontEnable(boolean fontEnable) {
    }

    /**
     * With iconFont true, the logo is drawn from the custom icon font at 20dp in the stored skin
     * color. Otherwise the ic_ime_logo drawable is loaded through
     * HPGlideUtils.loadBitmapWithCircle.
     */
    public void setLogoIconFont(boolean iconFont) {
        if (iconFont) {
            IconicsDrawable iconicsDrawable = new IconicsDrawable(getContext())
                    .icon(LTCustomFont.Icon.ime_logo)
                    .color(color)
                    .sizeDp(20);
            ivMenuLogo.setIcon(iconicsDrawable);
        } else {
            HPGlideUtils.loadBitmapWithCircle(R.drawable.ic_ime_logo, ivMenuLogo);
        }
    }

    public void setListener(MenuClickListener menuClickListener) {
        mListener = menuClickListener;
    }

    /**
     * Clicks that arrive before setListener are dropped. The listener receives the clicked view's
     * resource id, so it must compare against ids such as R.id.lay_menu_logo rather than the logo
     * icon's id.
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        mListener.onMenuClick(id);
    }

    /**
     * onMenuClick gets the id of the clicked button or container, and onSymbolClick gets the text
     * of a tapped symbol.
     */
    public interface MenuClickListener {
        void onMenuClick(int id);

        void onSymbolClick(String str);

    }
}
