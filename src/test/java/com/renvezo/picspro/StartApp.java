/*
 * Runs the whole app under Robolectric as one test and prints what the home screen ends up
 * showing. It starts a content server, launches the splash activity with a launcher intent, and
 * captures the intent that the splash activity starts instead of following it. It then builds the
 * main activity from that intent and waits until the home fragment has filled both of its lists.
 * Each wait fails after ten seconds, so the server is stopped only on a run where every wait
 * succeeds.
 */
package com.renvezo.picspro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.model.MainScreenTemplateBackgroundData;
import com.renvezo.picspro.model.TopSlideCategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/**
 * The start command (README: mvn test -Dtest=StartApp): the content server on this machine, then
 * the launcher activity under Robolectric through to the main screen, printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Port 8080 is fixed here, while TestSupport.startServer asks for port 0 and so gets a
        // free port.
        ContentServer server = ContentServer.start(8080);
        System.out.println("Content server: " + server.url());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        // A one-element array lets the lambda store the intent it finds, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the value must be
        // kept when it is polled.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        // Building the main activity from the splash screen's own intent gives it the same extras
        // that the splash screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        System.out.println("Started " + main.getClass().getSimpleName());
        // The cast holds only while fl_frameLayout holds the template and background home fragment
        // after setup.
        TemplateBackgroundFragment home = (TemplateBackgroundFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.fl_frameLayout);
        // Both lists fill asynchronously, and either one alone may arrive first, so the wait
        // checks that both are non-empty.
        TestSupport.idleUntil(() -> !home.templateData.isEmpty() && !home.topSlideCategories.isEmpty());

        System.out.println("Top slider:");
        for (TopSlideCategoryModel slide : home.topSlideCategories) {
            // Each slide is labelled by isBackground, so a category id prints with the list it
            // belongs to.
            System.out.println("  " + (slide.isBackground() ? "background" : "template") + " category " + slide.getId());
        }
        System.out.println("Templates:");
        for (MainScreenTemplateBackgroundData category : home.templateData) {
            System.out.println("  " + category.getCategory() + " (" + category.getTemplate().size() + " items)");
        }
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        System.out.print("Bottom navigation:");
        for (int i = 0; i < menu.size(); i++) {
            System.out.print("  " + menu.getItem(i).getTitle());
        }
        System.out.println();
        // This line is reached only when no wait above has thrown.
        server.stop();
    }
}
