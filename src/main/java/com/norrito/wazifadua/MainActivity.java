/*
 * Splash screen that fades the center text in and out, then opens HomeActivity and finishes itself
 * so back does not return to it. Both timed steps go through one Handler, whose pending callbacks
 * onDestroy clears.
 */
package com.norrito.wazifadua;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    TextView centerText;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        centerText = findViewById(R.id.centerText);

        // The fade-in takes 800 ms after a 50 ms offset, so it ends at 850 ms. fillAfter keeps the
        // text fully opaque afterwards.
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(800);
        animation1.setStartOffset(50);
        animation1.setFillAfter(true);
        centerText.startAnimation(animation1);

        handler = new Handler();
        // The fade-out starts at 1600 ms. Its own 50 + 800 ms equals the 850 ms delay below, so
        // HomeActivity opens as the text reaches zero opacity, about 2450 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
                animation2.setDuration(800);
                animation2.setStartOffset(50);
                animation2.setFillAfter(true);
                centerText.startAnimation(animation2);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mainIntent = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                }, 850);
            }
        }, 1600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that is left or recreated drops its pending delays, so HomeActivity opens once
        // and only from the splash that is shown.
        handler.removeCallbacksAndMessages(null);
    }
}
