/*
 * Mutable record for one to-do entry (id, date, title and a status code) with plain getters and
 * setters.
 */
package com.allefen.friendship._Core.requset.Sycn.TODO;

import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;

public class TODO {

    private String date = "";
    private String title = MainActivity.getGlobal().getResources().getString(R.string.add);
    /**
     * -1 is the status the no-argument constructor leaves in place.
     */
    private int todo_status = -1;
    private int _id;

    public TODO() {
    }
    /**
     * Arguments come in the order id, date, title, status, and are stored without checks, so nulls
     * pass through.
     */
    public TODO(int id,String date, String title, int todo_status ) {
        this.date = date;
        this.title = title;
        this.todo_status = todo_status;
        this._id = id;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTodo_status() {
        return todo_status;
    }

    public void setTodo_status(int todo_status) {
        this.todo_status = todo_status;
    }
}
