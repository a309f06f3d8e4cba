// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.data.model.search_list;

/**
 * One word found by a dictionary search.
 */
public class SearchList {
    private final String word;

    public SearchList(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
