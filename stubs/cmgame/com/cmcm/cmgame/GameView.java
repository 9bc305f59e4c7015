// Stand-in for the CM mini-game SDK (com.cmcm.cmgame.GameView): the real view lists the games of
// the SDK's server, which is not rebuilt. This one offers a single stand-in game: opening it
// reports the click, a full-screen page stands for the game, and leaving it reports the seconds
// played, as the SDK's callbacks do.
package com.cmcm.cmgame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GameView extends FrameLayout {

    private static final String GAME_ID = "standin";
    private static final String GAME_NAME = "小游戏";

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inflate(final Activity activity) {
        removeAllViews();
        Button open = new Button(activity);
        open.setText("开始" + GAME_NAME);
        open.setOnClickListener(v -> play(activity));
        addView(open, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void play(Activity activity) {
        CmGameSdk.INSTANCE.gameOpened(GAME_NAME, GAME_ID);
        final long start = SystemClock.elapsedRealtime();
        final Dialog game = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView page = new TextView(activity);
        page.setGravity(Gravity.CENTER);
        page.setText(GAME_NAME + "\n（点返回退出）");
        game.setContentView(page);
        game.setOnDismissListener(d ->
                CmGameSdk.INSTANCE.gameLeft(GAME_ID, (int) ((SystemClock.elapsedRealtime() - start) / 1000)));
        game.show();
    }
}
