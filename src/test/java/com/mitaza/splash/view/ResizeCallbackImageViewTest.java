/*
 * Checks that ResizeCallbackImageView passes each new and old width and height to its listener,
 * and that a null listener still lets layout resize it.
 */
package com.mitaza.splash.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResizeCallbackImageViewTest {

    @Test
    public void listenerHearsEachSizeChange() {
        ResizeCallbackImageView view = new ResizeCallbackImageView(RuntimeEnvironment.getApplication());
        // This first layout happens before a listener is set, so 10 by 10 appears only as the old
        // size in the first call.
        view.layout(0, 0, 10, 10);
        List<int[]> calls = new ArrayList<>();
        view.setOnSizeChangedListener((w, h, oldw, oldh) -> calls.add(new int[]{w, h, oldw, oldh}));
        view.layout(0, 0, 40, 30);
        view.layout(0, 0, 20, 50);
        assertEquals(2, calls.size());
        assertArrayEquals(new int[]{40, 30, 10, 10}, calls.get(0));
        assertArrayEquals(new int[]{20, 50, 40, 30}, calls.get(1));

        view.setOnSizeChangedListener(null);
        view.layout(0, 0, 5, 5);
        assertEquals(5, view.getWidth());
    }
}
