/*
 * Plays a one-shot burst. The constructor picks each particle's random direction and speed factor,
 * startParticles resets the frame count and posts this Runnable, and each run invalidates the view
 * and reposts itself until the last frame. onDraw pushes the dots outward and fades them as frames
 * advance.
 */
package com.elrovio.beautyplusair.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import java.util.Random;

/**
 * A burst of light dots flying out from the centre, played once when processing finishes.
 */
public class ParticleBurstView extends View implements Runnable {
    private static final int PARTICLE_COUNT = 40;
    private static final int FRAME_MS = 40;
    private static final int FRAMES = 40;

    private final float[] angles = new float[PARTICLE_COUNT];
    private final float[] speeds = new float[PARTICLE_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler;
    /**
     * Starts at FRAMES so nothing is drawn before startParticles.
     */
    private int frame = FRAMES;

    public ParticleBurstView(Context context) {
        super(context);
        Random random = new Random();
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            angles[i] = (float) (random.nextFloat() * 2 * Math.PI);
            // Speed factor in 0.3..1.0 that scales how far along the current reach each dot sits.
            speeds[i] = 0.3f + random.nextFloat() * 0.7f;
        }
        paint.setColor(Color.WHITE);
    }

    public void startParticles(Handler handler) {
        this.handler = handler;
        frame = 0;
        handler.post(this);
    }

    @Override
    public void run() {
        invalidate();
        // With FRAMES at 40 there are 40 runs, 40 ms apart after the first. The draw after each
        // run sees the frame already incremented, so the last one sees 40 and draws nothing, which
        // clears the view.
        if (++frame < FRAMES) {
            handler.postDelayed(this, FRAME_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame >= FRAMES) {
            return;
        }
        float progress = (float) frame / FRAMES;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // At frame 20 of 40 the progress is 0.5, so the fastest dots sit halfway to the nearer
        // edge and the alpha is 127.
        float reach = Math.min(cx, cy) * progress;
        paint.setAlpha((int) (255 * (1 - progress)));
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            float distance = reach * speeds[i];
            canvas.drawCircle(cx + (float) Math.cos(angles[i]) * distance,
                    cy + (float) Math.sin(angles[i]) * distance, 6, paint);
        }
    }
}
