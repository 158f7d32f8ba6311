// Stand-in for the billing SDK (Google Play Billing): the results the client gives without asking the store.
package playbilling;

public final class StandardResults {
    public static final ResponseResult OK = new ResponseResult(0, "");
    public static final ResponseResult CLIENT_NOT_READY = new ResponseResult(-1, "Service connection is disconnected.");
    public static final ResponseResult SERVICE_TIMEOUT = new ResponseResult(-3, "Timeout communicating with service.");
    public static final ResponseResult PRODUCT_DETAILS_UNSUPPORTED = new ResponseResult(-2, "Querying product details is not supported.");
    public static final ResponseResult INVALID_PRODUCT_TYPE = new ResponseResult(5, "Please provide a valid product type.");
    public static final ResponseResult INVALID_PURCHASE_TOKEN = new ResponseResult(5, "Invalid purchase token.");
    public static final ResponseResult ACKNOWLEDGE_UNSUPPORTED = new ResponseResult(-2, "Acknowledging purchases is not supported.");
}
