package multi.image.selector.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hides a list's header while the list scrolls up and shows it again when the list scrolls back
 * down or reaches its top. An up button, shown while the list is away from its top, returns the
 * list to the top.
 */
public class AutoHideUtil {

    /** Header and up button follow the list's scrolling; offset is the scroll distance that hides or shows the header. */
    public static void applyListViewAutoHide(Context context, RecyclerView list, RecyclerView.Adapter adapter,
                                             View header, View upButton, int offset) {
        new ListViewAutoHideTool().registTouchListener(list, header, upButton, offset);
    }

    /** Holds the one list being followed statically, so that any instance can let it go. */
    public static class ListViewAutoHideTool {
        private static RecyclerView sList;
        private static RecyclerView.OnScrollListener sListener;

        void registTouchListener(final RecyclerView list, final View header, final View upButton, final int offset) {
            unRegistTouchListener();
            sList = list;
            sListener = new RecyclerView.OnScrollListener() {
                /** Distance scrolled in the current direction: positive up, negative down. */
                private int distance;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 != distance > 0) {
                        distance = 0;
                    }
                    distance += dy;
                    boolean atTop = !recyclerView.canScrollVertically(-1);
                    if (distance > offset && !atTop) {
                        header.setVisibility(View.GONE);
                    } else if (distance < -offset || atTop) {
                        header.setVisibility(View.VISIBLE);
                    }
                    upButton.setVisibility(atTop ? View.GONE : View.VISIBLE);
                }
            };
            list.addOnScrollListener(sListener);
            upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.scrollToPosition(0);
                    header.setVisibility(View.VISIBLE);
                    upButton.setVisibility(View.GONE);
                }
            });
        }

        public void unRegistTouchListener() {
            if (sList != null) {
                sList.removeOnScrollListener(sListener);
                sList = null;
                sListener = null;
            }
        }
    }
}
