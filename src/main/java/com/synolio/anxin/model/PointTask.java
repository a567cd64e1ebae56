/*
 * Mutable bean for point tasks, filled through its setters and read through its getters, with no
 * logic of its own. The same class holds a group (title plus tasks) and a single task (text, tip,
 * number, type, finished), and nothing in the code keeps the two sets of fields apart.
 */
package com.synolio.anxin.model;

import java.util.List;

/**
 * A group of point tasks (title, tasks) or one task (text, number, tip, type, finished).
 */
public class PointTask {

    private String title;
    private String text;
    private String tip;
    private String number;
    private String type;
    private boolean finished;
    /**
     * Children of the same type, so groups can nest to any depth; this is null until setTasks is
     * called, and the list is stored as given, not copied.
     */
    private List<PointTask> tasks;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<PointTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<PointTask> tasks) {
        this.tasks = tasks;
    }
}
