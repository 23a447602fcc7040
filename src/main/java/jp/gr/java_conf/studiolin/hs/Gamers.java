/*
 * Runs on its own thread to create an AppC object from the stored Activity and call start on its
 * Gamers member.
 */
package jp.gr.java_conf.studiolin.hs;

import android.app.Activity;

import jp.co.cayto.appc.sdk.android.AppC;

public class Gamers extends Thread {
    static  private AppC mAppC;
    static  private Activity activity;

    public Gamers(Activity pActivity){
        activity = pActivity;
    }
    @Override
    public void run() {
        mAppC = new AppC(activity);
        mAppC.Gamers.start();
    }
}
