/*
 * Serves the pay-password and red-packet endpoints from in-memory maps, and moves money by editing
 * the tongbao account inside the user objects that WalletApi returns. Calls must come in order:
 * authPayPassword stores a one-time value for the user, initOrder records an order, goPay removes
 * that value and debits the order's total, sendPacket turns a paid order into a packet whose
 * shares are split up front, and openPacket takes the first remaining share into the taker's
 * balance. Orders and packets draw ids from one counter, which load moves past every seeded packet
 * id. goPay and open lock the WalletApi object first and then this one.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The red packets and the pay password: the pay password's status (sso-api.example), its check,
 * which gives a one-time value for the next payment, the accounts and goPay on the tongbao balance
 * (wallet-api.example), and the packets' orders, sending, opening and records (app-api.example).
 * Money moves on the wallet users of WalletApi: the payer is the one whose token the request sends
 * as "Authorization" (a wallet token or the session of the member it belongs to). Pay passwords and
 * packets already sent come from the seed's "redpacket" section.
 */
public final class RedPacketApi {

    private static final String APP = "app-api.example";
    private static final String WALLET = "wallet-api.example";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int MOST_WRONG = 3;

    /** An order for a packet: what it costs, and whether it has been paid and sent. */
    private static final class Order {
        long id;
        long payer;
        int type;
        long groupId;
        String packetName;
        int size;
        BigDecimal total;
        boolean paid;
        boolean sent;
    }

    /** A sent packet: the shares still to take, and who took which. */
    private static final class Packet {
        long id;
        long groupId;
        int type;
        JsonObject sender;
        String packetName;
        int size;
        long created;
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Receipt> receipts = new ArrayList<>();
    }

    private static final class Receipt {
        JsonObject user;
        BigDecimal money;
        long time;
    }

    private final StubServer server;
    private final Map<Long, String> payPasswords = new HashMap<>();
    private final Map<Long, Integer> wrongTries = new HashMap<>();
    private final Map<Long, String> randomValues = new HashMap<>();
    private final Map<Long, Order> orders = new HashMap<>();
    private final Map<Long, Packet> packets = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    private RedPacketApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer s) {
        RedPacketApi api = new RedPacketApi(s);
        api.load(s.seed("redpacket"));
        s.route("GET", "sso-api.example", "/v1/accounts/member/checkPasswordStatus", r -> api.passwordStatus(api.user(r)));
        s.route("GET", WALLET, "/wallet/v1.0/account/selectAccountsByPrimaryKeys", r -> api.accounts(api.user(r),
                r.query.getOrDefault("accountTypeId", "")));
        s.route("POST", WALLET, "/wallet/v1.0/transaction/authPayPassword", r -> api.authPassword(api.user(r), r.field("password")));
        s.route("POST", WALLET, "/wallet/v1.0/transaction/goPay", r -> api.goPay(api.user(r), r));
        s.route("POST", APP, "/app/v1.0/packet/initOrder", r -> api.initOrder(api.user(r), r));
        s.route("POST", APP, "/app/v1.0/packet/sendPacket", r -> api.send(api.user(r), Long.parseLong(r.field("orderId"))));
        s.route("GET", APP, "/app/v1.0/packet/isReceived", r -> api.status(api.user(r), Long.parseLong(r.query.get("packetId"))));
        s.route("POST", APP, "/app/v1.0/packet/openPacket", r -> api.open(api.user(r),
                Long.parseLong(r.field("packageId")), Long.parseLong(r.field("groupId"))));
        s.route("GET", APP, "/app/v1.0/packet/packetRecord", r -> api.record(api.user(r),
                Long.parseLong(r.query.get("packageId")), Long.parseLong(r.query.get("groupId"))));
    }

    private JsonObject user(StubServer.Request r) {
        return server.area(WalletApi.class).user(r);
    }

    private synchronized void load(JsonObject seed) {
        WalletApi wallet = server.area(WalletApi.class);
        if (seed.has("payPasswords")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("payPasswords").entrySet()) {
                payPasswords.put(Long.parseLong(e.getKey()), e.getValue().getAsString());
            }
        }
        if (!seed.has("packets")) {
            return;
        }
        for (JsonElement e : seed.getAsJsonArray("packets")) {
            JsonObject p = e.getAsJsonObject();
            Packet packet = new Packet();
            packet.id = p.get("id").getAsLong();
            packet.groupId = p.get("groupId").getAsLong();
            packet.type = p.get("type").getAsInt();
            packet.sender = wallet.userById(p.get("sender").getAsLong());
            packet.packetName = p.get("packetName").getAsString();
            packet.size = p.get("size").getAsInt();
            packet.created = System.currentTimeMillis() - p.get("hoursAgo").getAsLong() * 60 * 60 * 1000;
            packet.shares.addAll(shares(packet.type, money(p.get("money").getAsString()), packet.size));
            if (p.has("takenBy")) {
                for (JsonElement taker : p.getAsJsonArray("takenBy")) {
                    Receipt receipt = new Receipt();
                    receipt.user = wallet.userById(taker.getAsJsonObject().get("user").getAsLong());
                    receipt.money = packet.shares.remove(0);
                    receipt.time = packet.created + taker.getAsJsonObject().get("secondsAfter").getAsLong() * 1000;
                    packet.receipts.add(receipt);
                }
            }
            packets.put(packet.id, packet);
            nextId = Math.max(nextId, packet.id + 1);
        }
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static long id(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static String name(JsonObject user) {
        String name = user.has("name") ? user.get("name").getAsString() : "";
        return name.isEmpty() ? user.get("phone").getAsString() : name;
    }

    private static String avatar(JsonObject user) {
        return user.has("avatar") ? user.get("avatar").getAsString() : "";
    }

    /** The user's tongbao account; one is opened for a user who has none. */
    private static JsonObject tongbao(JsonObject user) {
        for (JsonElement a : user.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("type").getAsInt() == 1) {
                return a.getAsJsonObject();
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("accountId", id(user) * 100 + 1);
        account.addProperty("type", 1);
        account.addProperty("balance", 0);
        user.getAsJsonArray("accounts").add(account);
        return account;
    }

    private static BigDecimal money(String text) {
        return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
    }

    /** The shares of a packet: one for a single packet, size equal ones for a normal packet (money
     *  is then each one's), and a random split of at least 0.01 each for a lucky one. */
    private List<BigDecimal> shares(int type, BigDecimal money, int size) {
        List<BigDecimal> shares = new ArrayList<>();
        if (type != 1) {
            for (int i = 0; i < size; i++) {
                shares.add(money);
            }
            return shares;
        }
        long cents = money.movePointRight(2).longValueExact();
        long[] cuts = new long[size + 1];
        for (int i = 1; i < size; i++) {
            cuts[i] = (long) (random.nextDouble() * (cents - size + 1));
        }
        cuts[size] = cents - size;
        Arrays.sort(cuts, 1, size);
        for (int i = 0; i < size; i++) {
            shares.add(BigDecimal.valueOf(cuts[i + 1] - cuts[i] + 1, 2));
        }
        return shares;
    }

    private synchronized Object passwordStatus(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("hasPayPassword", payPasswords.containsKey(id(user)) ? 1 : 0);
        return answer(200, "ok", data);
    }

    /** The user's accounts of the types asked for (ids separated by commas). */
    private Object accounts(JsonObject user, String types) {
        JsonObject data = server.area(WalletApi.class).transferAccounts(user);
        List<String> wanted = Arrays.asList(types.split(","));
        data.entrySet().removeIf(e -> !wanted.contains(e.getValue().getAsJsonObject().get("accountTypeId").getAsString()));
        return answer(200, "ok", data);
    }

    /** A right password gives a one-time value for the next payment; after more than three wrong
     *  ones in a row the password is locked until it is found again. */
    private synchronized Object authPassword(JsonObject user, String password) {
        long id = id(user);
        if (!payPasswords.containsKey(id)) {
            return answer(400, "未设置支付密码", null);
        }
        int wrong = wrongTries.getOrDefault(id, 0);
        boolean right = wrong <= MOST_WRONG && payPasswords.get(id).equals(password);
        wrongTries.put(id, right ? 0 : wrong + 1);
        JsonObject data = new JsonObject();
        data.addProperty("result", right);
        data.addProperty("passwordErrorTimes", wrongTries.get(id));
        if (right) {
            String value = UUID.randomUUID().toString();
            randomValues.put(id, value);
            data.addProperty("randomValue", value);
        }
        return answer(200, right ? "ok" : "支付密码错误", data);
    }

    /** An order for a packet; a normal packet (type 2) costs money for each of its size packets. */
    private synchronized Object initOrder(JsonObject user, StubServer.Request r) {
        int type = Integer.parseInt(r.field("type"));
        int size = Integer.parseInt(r.field("size"));
        BigDecimal money = money(r.field("money"));
        BigDecimal total = type == 2 ? money.multiply(BigDecimal.valueOf(size)) : money;
        if (type < 1 || type > 3 || size < 1 || size > 100 || type == 3 && size != 1
                || total.compareTo(BigDecimal.valueOf(size, 2)) < 0) {
            return answer(400, "红包金额或个数不正确", 0);
        }
        Order order = new Order();
        order.id = nextId++;
        order.payer = id(user);
        order.type = type;
        order.groupId = Long.parseLong(r.field("groupId"));
        order.packetName = r.field("packetName");
        order.size = size;
        order.total = total;
        orders.put(order.id, order);
        return answer(200, "ok", order.id);
    }

    /** Pays an order from the tongbao balance with the value of the last right password. */
    private Object goPay(JsonObject user, StubServer.Request r) {
        WalletApi wallet = server.area(WalletApi.class);
        synchronized (wallet) {
            synchronized (this) {
                String value = randomValues.remove(id(user));
                Order order = orders.get(Long.parseLong(r.field("orderIds")));
                if (value == null || !value.equals(r.field("randomValue"))) {
                    return answer(401, "请先验证支付密码", false);
                }
                if (order == null || order.payer != id(user) || order.paid) {
                    return answer(404, "订单不存在或已支付", false);
                }
                BigDecimal others = money(r.field("xianjinAccountInput")).add(money(r.field("maibaoAccountInput")))
                        .add(money(r.field("eduAccountInput")));
                if (money(r.field("tongbaoAccountInput")).compareTo(order.total) != 0 || others.signum() != 0) {
                    return answer(400, "支付金额与订单不符", false);
                }
                JsonObject account = tongbao(user);
                BigDecimal balance = account.get("balance").getAsBigDecimal();
                if (balance.compareTo(order.total) < 0) {
                    return answer(400, "通宝余额不足", false);
                }
                account.addProperty("balance", balance.subtract(order.total));
                order.paid = true;
                return answer(200, "支付成功", true);
            }
        }
    }

    /** Sends a paid order's packet once. */
    private synchronized Object send(JsonObject user, long orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.payer != id(user) || !order.paid || order.sent) {
            return answer(400, "订单未支付或红包已发出", null);
        }
        order.sent = true;
        Packet packet = new Packet();
        packet.id = nextId++;
        packet.groupId = order.groupId;
        packet.type = order.type;
        packet.sender = user;
        packet.packetName = order.packetName;
        packet.size = order.size;
        packet.created = System.currentTimeMillis();
        packet.shares.addAll(shares(order.type, order.type == 2
                ? order.total.divide(BigDecimal.valueOf(order.size)) : order.total, order.size));
        packets.put(packet.id, packet);
        JsonObject data = new JsonObject();
        data.addProperty("id", packet.id);
        data.addProperty("groupId", packet.groupId);
        data.addProperty("nickName", name(user));
        data.addProperty("packetName", packet.packetName);
        data.addProperty("avatar", avatar(user));
        return answer(200, "ok", data);
    }

    private Receipt receiptOf(Packet packet, JsonObject user) {
        for (Receipt receipt : packet.receipts) {
            if (id(receipt.user) == id(user)) {
                return receipt;
            }
        }
        return null;
    }

    private synchronized Object status(JsonObject user, long packetId) {
        Packet packet = packets.get(packetId);
        if (packet == null) {
            return answer(404, "红包不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasStock", !packet.shares.isEmpty());
        data.addProperty("received", receiptOf(packet, user) != null);
        data.addProperty("overdue", System.currentTimeMillis() - packet.created > DAY);
        return answer(200, "ok", data);
    }

    /** Takes the next share into the user's tongbao balance; one who took one already is told
     *  theirs again. Empty packets and those older than 24 hours give nothing. */
    private Object open(JsonObject user, long packetId, long groupId) {
        WalletApi wallet = server.area(WalletApi.class);
        synchronized (wallet) {
            synchronized (this) {
                Packet packet = packets.get(packetId);
                if (packet == null || packet.groupId != groupId) {
                    return answer(404, "红包不存在", "");
                }
                Receipt receipt = receiptOf(packet, user);
                if (receipt != null) {
                    return answer(200, "ok", receipt.money.toPlainString());
                }
                if (System.currentTimeMillis() - packet.created > DAY) {
                    return answer(400, "红包已超过24小时", "");
                }
                if (packet.shares.isEmpty()) {
                    return answer(400, "红包已被领完", "");
                }
                receipt = new Receipt();
                receipt.user = user;
                receipt.money = packet.shares.remove(0);
                receipt.time = System.currentTimeMillis();
                packet.receipts.add(receipt);
                JsonObject account = tongbao(user);
                account.addProperty("balance", account.get("balance").getAsBigDecimal().add(receipt.money));
                return answer(200, "ok", receipt.money.toPlainString());
            }
        }
    }

    /** The packet's counts and receivers; once a lucky packet is empty, its largest share is the
     *  lucky one. */
    private synchronized Object record(JsonObject user, long packetId, long groupId) {
        Packet packet = packets.get(packetId);
        if (packet == null || packet.groupId != groupId) {
            return answer(404, "红包不存在", null);
        }
        boolean empty = packet.shares.isEmpty();
        BigDecimal best = BigDecimal.ZERO;
        long last = packet.created;
        for (Receipt receipt : packet.receipts) {
            best = best.max(receipt.money);
            last = Math.max(last, receipt.time);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<JsonObject> received = new ArrayList<>();
        for (Receipt receipt : packet.receipts) {
            JsonObject row = new JsonObject();
            row.addProperty("money", receipt.money.toPlainString());
            row.addProperty("nickname", name(receipt.user));
            row.addProperty("createTime", format.format(new Date(receipt.time)));
            row.addProperty("luck", empty && packet.type == 1 && receipt.money.compareTo(best) == 0);
            row.addProperty("avatar", avatar(receipt.user));
            received.add(row);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("size", packet.size);
        vo.addProperty("remainSize", packet.shares.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("redPacketVo", vo);
        data.put("timeConsuming", empty ? (last - packet.created + 999) / 1000 : 0);
        data.put("receivedDtos", received);
        return answer(200, "ok", data);
    }
}
