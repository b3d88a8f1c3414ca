package stubserver;

/**
 * One replacement backend for the whole test run, outside Robolectric's sandboxes (see AppRunner), and what only
 * tests may do to it: read an SMS code off its store, mark an order paid at the gateway, add balance.
 */
public final class TestBackend {
    private static Server server;

    public static synchronized Server get() {
        if (server == null) {
            server = new Server(0);
            server.start();
            System.setProperty("calvivik.server", server.baseUrl());
        }
        return server;
    }

    /** The last SMS code made for this phone by request 01 (as printed on stdout), or null. */
    public static String smsCode(String phone) {
        synchronized (server.store) {
            return server.store.smsCodes.get(phone);
        }
    }

    /** Marks an Alipay/WeChat order paid (by outTradeNo or WeChat prepayId) and applies its effect. */
    public static boolean markPaid(String outTradeNoOrPrepayId) {
        synchronized (server.store) {
            for (Store.Order o : server.store.orders.values())
                if ((outTradeNoOrPrepayId.equals(o.outTradeNo) || outTradeNoOrPrepayId.equals(o.prepayId)) && "0".equals(o.state)) {
                    server.store.paid(o);
                    return true;
                }
            return false;
        }
    }

    /** Adds money to the balance of the user with this phone number. */
    public static void topUp(String phone, double amount) {
        synchronized (server.store) {
            server.store.money(server.store.byPhone(phone), amount, "充值");
        }
    }
}
