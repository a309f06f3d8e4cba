/*
 * Two helpers for showing numbers: thousands grouping and digit conversion.
 */
package garvidor.companyapp.training.Component;

/**
 * Formats numbers for the Persian UI.
 */
public class Number_Formater_Aln {

    /**
     * Groups the digits of a whole number by thousands ("1500000" → "1,500,000"); a fraction is
     * dropped. Throws NumberFormatException for text that is not a number.
     */
    public String GetMoneyFormat(String number) {
        // Locale.US fixes the separator to a comma on any device. "1500.75" parses as a BigDecimal
        // and longValue drops the fraction, giving "1,500". A null input throws from trim.
        return String.format(java.util.Locale.US, "%,d", new java.math.BigDecimal(number.trim()).longValue());
    }

    /** Turns ASCII digits into Persian ones and leaves every other character as it is. */
    public String replaceEngToArb(String text) {
        return text == null ? "" : AlnTagHandler.toPersianDigits(text);
    }
}
