// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.data.model.response.get_category_list;

/**
 * A quiz category, shown by its title.
 */
public class Category {
    private final String title;

    public Category(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
