/*
 * The game menu screen. After going full screen and setting the layout, it gives each of its three
 * cards a click listener that starts that card's activity. The listener holds no state of its own,
 * so a card can be tapped any number of times.
 */
package proxima.makemoney.android;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Game menu that the start card opens: the jigsaw puzzle, spin and earn, and about us.
 */
public class GameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_game);

        open(R.id.btn_jigsaw, Jigsaw_Main_bg.class);
        open(R.id.btn_earn, Earn.class);
        open(R.id.btn_about, About_Us.class);
    }

    /**
     * The anonymous listener captures screen, so each card keeps starting its own class. cardId
     * must be a view in activity_game, because findViewById returns null for an unknown id and the
     * call on it would then throw.
     */
    private void open(int cardId, final Class<?> screen) {
        findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GameActivity.this, screen));
            }
        });
    }
}
