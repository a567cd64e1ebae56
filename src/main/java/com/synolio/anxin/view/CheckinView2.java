package com.synolio.anxin.view;

import com.synolio.anxin.model.PointTask;

import java.util.List;

/**
 * Check-in view with the point task callbacks added.
 */
public interface CheckinView2 extends CheckinView {
    void onTaskLoaded(PointTask pointTask);

    void onTasksLoaded(List<PointTask> pointTasks);
}
