package fennelin.server;

/** Test setup: an account that already finished sign-up (password, nickname, portrait) on the local backend. */
public final class Accounts {
    private Accounts() {
    }

    public static String phoneAccount(String countryCode, String number, String password, String nickname) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account a = store.createAccount();
            a.countryCode = countryCode;
            a.phone = number;
            a.password = password;
            a.nickname = nickname;
            a.picture = "portrait-" + a.id;
            a.isNew = false;
            return a.id;
        }
    }
}
