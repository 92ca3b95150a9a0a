/*
 * Builds a frame animation from 210 drawable resources the first time it is asked for, then caches
 * it in a static field so that every later request gets the same object. All the work happens in
 * the single static method. Under the class lock it checks the cache, and only when the cache is
 * empty does it load the frames through the supplied activity's resources. It then publishes the
 * finished animation to the field and returns whatever the field holds. The singleton instance has
 * no state of its own, and callers do not need it to reach the animation. An AnimationDrawable
 * loops by default unless a caller sets it to one shot.
 */
package com.lorlaro.fiction.utils;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;

import com.lorlaro.fiction.R;

/**
 * Works as a holder with a private constructor and one eagerly created instance, but everything
 * useful on it is static. Calling MyResourceUtil.getAnimationDrawable(activity) directly or
 * through getInstance() runs the same code and returns the same cached object. So the singleton
 * adds no behaviour, and using it never changes which animation a caller receives.
 */
public class MyResourceUtil {

    /**
     * Process-wide cache for the built animation. It is null until the first call that finishes
     * adding all 210 frames. The field is private and nothing in this class resets it, so once set
     * it keeps the same animation and every frame drawable in it reachable for as long as the
     * class stays loaded. It is read and written only inside the synchronized method, which keeps
     * the null check and the assignment consistent across threads.
     */
    private static AnimationDrawable animationDrawable;
    /**
     * Created during class initialisation, so getInstance never returns null and needs no locking
     * of its own. Creating it does not touch the animation cache. The frames are loaded only by
     * the first call to getAnimationDrawable.
     */
    public static MyResourceUtil instance = new MyResourceUtil();

    /**
     * Private, so other classes cannot construct further instances and the static field holds the
     * only one made here.
     */
    private MyResourceUtil() {
    }

    /**
     * Returns the eagerly created instance without any check or lock. The animation method is
     * static, so callers can skip this object entirely and get the same result.
     */
    public static MyResourceUtil getInstance() {
        return instance;
    }

    /**
     * Returns the shared animation, building it on the first call that gets through without an
     * exception. Being static and synchronized, the method locks on the MyResourceUtil class
     * object, so two threads making a first call cannot both build: the second waits, then finds
     * the field set and returns the first thread's object. The activity is used only while
     * building. After the cache is filled the argument is never dereferenced, so a later call
     * passing another activity, or even null, gets the first result, with frames resolved against
     * the first activity's resources.
     */
    public synchronized static AnimationDrawable getAnimationDrawable(Activity activity) {
        // The test and the build share one lock, so only one caller at a time can find the field
        // null and start building. Every call after a successful build skips straight to the
        // return and costs only taking and releasing the lock.
        if (animationDrawable == null) {
            // The frames go into a local drawable, and the field is set only once all of them are
            // in. If a load throws, such as a NullPointerException from a null activity, the
            // field stays null and the next call builds the animation again.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            // addFrame appends, so the order of these lines is the playback order. The number in
            // each resource name matches its frame index, from 00000 as index 0 to 00209 as index
            // 209. Every frame lasts 50 milliseconds, so a frame starts at its index times 50, and
            // one pass over all 210 frames lasts 210 times 50 = 10500 ms, or 10.5 seconds.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00000), 50);
            // All 210 drawables are fetched one after another on the calling thread before the
            // method returns. The first call therefore costs far more than any later call, which
            // only returns the cached object. The lock is held the whole time, so another thread
            // calling in meanwhile blocks until loading ends.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00001), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00002), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00003), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00004), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00005), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00006), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00007), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00008), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00009), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00010), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00011), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00012), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00013), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00014), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00015), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00016), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00017), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00018), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00019), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00020), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00021), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00022), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00023), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00024), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00025), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00026), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00027), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00028), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00029), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00030), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00031), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00032), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00033), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00034), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00035), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00036), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00037), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00038), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00039), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00040), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00041), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00042), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00043), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00044), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00045), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00046), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00047), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00048), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00049), 50);
            // Frame 50 starts at 50 times 50 = 2500 ms, which closes the first quarter of the
            // 10500 ms pass almost exactly. Removing any earlier line would move this frame to
            // index 49 and start it at 2450 ms instead.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00050), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00051), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00052), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00053), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00054), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00055), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00056), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00057), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00058), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00059), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00060), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00061), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00062), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00063), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00064), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00065), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00066), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00067), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00068), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00069), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00070), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00071), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00072), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00073), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00074), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00075), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00076), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00077), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00078), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00079), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00080), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00081), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00082), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00083), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00084), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00085), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00086), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00087), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00088), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00089), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00090), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00091), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00092), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00093), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00094), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00095), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00096), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00097), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00098), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00099), 50);
            // Frame 100 starts at 100 times 50 = 5000 ms into each pass, just before the midpoint
            // at 5250 ms. Changing the duration of any single frame shifts the start of every
            // later frame by the difference, because playback times accumulate in list order.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00100), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00101), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00102), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00103), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00104), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00105), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00106), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00107), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00108), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00109), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00110), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00111), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00112), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00113), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00114), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00115), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00116), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00117), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00118), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00119), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00120), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00121), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00122), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00123), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00124), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00125), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00126), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00127), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00128), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00129), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00130), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00131), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00132), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00133), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00134), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00135), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00136), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00137), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00138), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00139), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00140), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00141), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00142), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00143), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00144), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00145), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00146), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00147), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00148), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00149), 50);
            // Frame 150 starts at 150 times 50 = 7500 ms. That leaves 60 frames, or 3000 ms,
            // before the pass ends and the animation wraps back to frame 0 when looping.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00150), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00151), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00152), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00153), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00154), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00155), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00156), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00157), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00158), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00159), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00160), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00161), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00162), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00163), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00164), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00165), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00166), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00167), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00168), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00169), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00170), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00171), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00172), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00173), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00174), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00175), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00176), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00177), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00178), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00179), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00180), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00181), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00182), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00183), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00184), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00185), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00186), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00187), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00188), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00189), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00190), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00191), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00192), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00193), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00194), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00195), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00196), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00197), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00198), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00199), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00200), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00201), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00202), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00203), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00204), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00205), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00206), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00207), 50);
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00208), 50);
            // Last frame, index 209. It starts at 209 times 50 = 10450 ms and ends the pass at
            // 10500 ms. A frame added after it lengthens every pass by its own duration, and its
            // resource must exist in the generated R class or this file will not compile.
            animationDrawable.addFrame(activity.getResources().getDrawable(R.drawable.shuffle_00209), 50);
            // Publishes the finished animation only after every frame has been added. The
            // class-name prefix is required because the local variable declared above shadows the
            // static field inside this block. Without it the assignment would hit the local, the
            // cache would stay null, and every call would rebuild all 210 frames.
            MyResourceUtil.animationDrawable = animationDrawable;
        }
        // The local is out of scope here, so this name refers to the static field. The same object
        // goes to every caller, so starting, stopping or otherwise changing it through one
        // reference is visible to everyone else holding it.
        return animationDrawable;
    }
}
