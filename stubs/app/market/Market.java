package market;

/**
 * Stands in for the "bazar" market's in-app billing, which can't be had here. It always answers
 * unpaid: nothing is bought through it.
 */
public class Market {

    /**
     * Whether the market sold sku to the user; always false.
     */
    public static boolean purchase(String sku, String payload) {
        return false;
    }
}
