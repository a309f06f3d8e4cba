/*
 * Mutable value object with public fields and no getters: the constructor fills title, icon, tint
 * and target, and the optional flags and bgGradiant are assigned afterwards on the fields.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One button of the home grid. Adapter_Btn_Main reads the fields directly.
 */
public class Obj_Btn {

    public String title;
    public Drawable icon;
    /** Background tint; 0 means the card colour. */
    public int bgcolor;
    /** When set, replaces the item's background and its tint. */
    public Drawable bgGradiant;
    public boolean isVip;
    public boolean soon;
    public boolean hasBadge;
    /** A logged-out user gets the login prompt instead of the screen. */
    public boolean forceLogin;
    /** The screen to open; the extra "type" = "dictionary" / "quiz" opens those modules instead. */
    public Intent intent;

    /**
     * The flags start false and bgGradiant starts null until a caller sets them.
     */
    public Obj_Btn(String title, Drawable icon, int bgcolor, Intent intent) {
        this.title = title;
        this.icon = icon;
        this.bgcolor = bgcolor;
        this.intent = intent;
    }
}
