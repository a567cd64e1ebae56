package com.synolio.anxin.view;

import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.PointTask;

import java.util.List;

/**
 * Redeclares onCheckinLoaded from CheckinView and adds point task callbacks.
 */
public interface CheckinView2 extends CheckinView {
    @Override
    void onCheckinLoaded(CheckinList checkinList);

    void onTaskLoaded(PointTask pointTask);

    void onTasksLoaded(List<PointTask> pointTasks);
}
