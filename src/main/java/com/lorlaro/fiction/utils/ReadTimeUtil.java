/*
 * Limits reading time with one shared instance that runs a countdown for whatever is left of a
 * 30-minute allowance. Each stop adds the time since the last start to the used total. When the
 * allowance runs out, a 5-minute ban is recorded and reported through the registered BanHandler.
 * Callers pair start with stop, and reset clears the ban and the used time and then starts again.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.os.CountDownTimer;

import com.lorlaro.fiction.view.ReadTimeoutDialog;

public class ReadTimeUtil {

    ReadTimeoutDialog readTimeoutDialog;
    static Activity activity;
    private static ReadTimeUtil instance;
    CountDownTimer countDownTimer;
    long totalTime = 60 * 1000 * 30; // 总需要阅读的时间

    long banTotalTime = 60 * 1000 * 5; // 封禁5分钟
    long banTime;
    long currentTotalTime;
    long lastStartTime;

    private ReadTimeUtil(ReadTimeoutDialog readTimeoutDialog) {
        this.readTimeoutDialog = readTimeoutDialog;
    }

    /**
     * Only the dialog from the first call is kept; on every call a non-null activity or handler
     * replaces the static one.
     */
    public static ReadTimeUtil getInstance(Activity context, ReadTimeoutDialog readTimeoutDialog, BanHandler bh) {
        if (instance == null) {
            instance = new ReadTimeUtil(readTimeoutDialog);
        }
        if (context != null) {
            activity = context;
        }

        if (bh != null) {
            banHandler = bh;
        }
        return instance;
    }

    static BanHandler banHandler;

    public void start() {
        long currentTime = System.currentTimeMillis();
        lastStartTime = currentTime;
        // Example: with a ban set at time T, a start at T + 120000 calls onBan(180000) and creates
        // no timer.
        if (currentTime < banTime + banTotalTime) { // 表示在封禁时间内，需要剩余的时间
            if (banHandler != null) {
                banHandler.onBan(banTime + banTotalTime - currentTime);
            }
            return;
        }
        // Delay and interval both equal the remaining time, so onTick does no work; with 1,200,000
        // ms already read, the timer runs 600,000 ms.
        countDownTimer = new CountDownTimer(totalTime - currentTotalTime, totalTime - currentTotalTime) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                banTime = System.currentTimeMillis();
                // The ban ends this reading time: the next start after it runs a full timer.
                currentTotalTime = 0;
                lastStartTime = banTime;
                ban();
            }
        }.start();
    }

    public void stop() {
        countDownTimer.cancel();
        // Adds only the slice since the most recent start, which start records on every call.
        currentTotalTime += System.currentTimeMillis() - lastStartTime;
    }

    public void reset() {
        countDownTimer.cancel();
        banTime = 0;
        currentTotalTime = 0;
        // 重新调用
        start();
    }

    public void ban() {
        long currentTime = System.currentTimeMillis();
        if (currentTime < banTime + banTotalTime) { // 表示在封禁时间内，需要剩余的时间
            if (banHandler != null) {
                banHandler.onBan(banTime + banTotalTime - currentTime);
            }
        }
    }

    public void unregisterBanHandler() {
        ReadTimeUtil.banHandler = null;
    }

    public interface BanHandler {
        void onBan(long banShowTime);
    }


}
