package dy.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import static dy.server.BackendServer.error;
import static dy.server.BackendServer.json;

/**
 * Wallet and lucky money: balances and bank cards by account ("type:id"), withdrawals, the lucky
 * money packages an employer can buy, and the seeker's grabbing, history and thanks.
 */
public class MoneyRoutes {

    /** Balance in yuan by account ("company:ID" or "user:ID"). */
    public final Map<String, Double> balances = new ConcurrentHashMap<String, Double>();
    /** Bank cards (MyCard fields plus true_name) by account. */
    public final Map<String, List<Map<String, Object>>> cards = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Accepted withdrawals: account, amount, card_id. */
    public final List<Map<String, Object>> withdrawals = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Lucky money packages (QueryGoodsItem fields; prices in cents). */
    public final List<Map<String, Object>> goods = new CopyOnWriteArrayList<Map<String, Object>>();

    /** Lucky money orders (order_no, order string "msg", company_id, job_id, title, count, total), unpaid until the
     *  Alipay or WeChat stand-in has recorded their payment; then they go to sent. */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<Map<String, Object>>();

    /** Yuan per person reached, per job, of the lucky money rules. */
    public double pricePerPerson = 1;
    /** Lucky money sent by companies (RedPackItem fields plus company_id), by hb_id. */
    public final Map<String, Map<String, Object>> sent = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, Object>>());
    /** Who received each lucky money (FriendInfo fields), by hb_id. */
    public final Map<String, List<Map<String, Object>>> receivers = new ConcurrentHashMap<String, List<Map<String, Object>>>();

    /** Lucky money still to grab this round (hb_id, money, job_id, job_title, talk_id, true_name, company_true_name). */
    public final List<Map<String, Object>> grabPool = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Grabbed lucky money, newest last: the pool entry, with the grabber's token. */
    public final List<Map<String, Object>> grabbed = new CopyOnWriteArrayList<Map<String, Object>>();
    public int grabsPerRound = 3;
    /** Grabs each seeker (by token) has used this round. */
    public final Map<String, Integer> grabsUsed = new ConcurrentHashMap<String, Integer>();
    /** hb_id of the grabbed packs thanked for. */
    public final List<String> thanked = new CopyOnWriteArrayList<String>();
    /** Evaluations (user_name, score, content) by job_id. */
    public final Map<String, List<Map<String, Object>>> evaluations = new ConcurrentHashMap<String, List<Map<String, Object>>>();

    MoneyRoutes(final BackendServer server) {
        server.route("/jp/v1/wallet/info", p -> {
            if (empty(p.get("account_id"))) {
                return error("请先登录");
            }
            String account = account(p);
            return json("code", 1, "data", json("balance", String.valueOf(balances.getOrDefault(account, 0.0)),
                    "card_count", cardsOf(account).size()));
        });
        server.route("/jp/v1/wallet/cardList", p -> json("code", 1, "data", cardsOf(account(p))));
        server.route("/jp/v1/wallet/addCard", p -> {
            if (empty(p.get("account_id"))) {
                return error("请先登录");
            }
            List<Map<String, Object>> list = cardsOf(account(p));
            for (Map<String, Object> c : list) {
                if (c.get("bank_card").equals(p.get("bank_card"))) {
                    return error("该银行卡已添加");
                }
            }
            list.add(json("card_id", String.valueOf(list.size() + 1), "bank_name", p.get("bank_name"), "bank_card", p.get("bank_card"),
                    "card_type", "储蓄卡", "true_name", p.get("true_name")));
            return json("code", 1, "msg", "添加成功");
        });
        server.route("/jp/v1/wallet/withdraw", p -> {
            String account = account(p);
            double amount = Double.parseDouble(p.get("amount")), balance = balances.getOrDefault(account, 0.0);
            boolean known = false;
            for (Map<String, Object> c : cardsOf(account)) {
                known |= c.get("card_id").equals(p.get("card_id"));
            }
            if (!known) {
                return error("银行卡不存在");
            }
            if (amount < 10 || amount > balance) {
                return error("余额不足");
            }
            balances.put(account, balance - amount);
            withdrawals.add(json("account", account, "amount", amount, "card_id", p.get("card_id")));
            return json("code", 1, "msg", "提现成功");
        });
        server.route("/api/getRedPackListV1", p -> {
            List<Map<String, Object>> all = seekerPacks(server, false);
            int from = Math.min(all.size(), Integer.parseInt(p.get("offset"))), to = Math.min(all.size(), from + Integer.parseInt(p.get("limit")));
            return json("success", 1, "list", json("title", "求职红包", "redpack_list", all.subList(from, to), "wait_open", seekerPacks(server, true)));
        });
        server.route("/api/checkNewRedPack", p -> json("success", 1, "list", json("is_find", seekerPacks(server, true).isEmpty() ? "0" : "1")));
        server.route("/api/getRedPack", p -> {
            Map<String, Object> pack = server.seeker.redPacks.get(String.valueOf(p.get("hb_id")));
            if (pack == null) {
                return error("红包不存在");
            }
            boolean got = "1".equals(pack.get("status")) && server.seeker.received.add((String) pack.get("hb_id"));
            return json("success", 1, "list", json("is_receive", got ? "1" : "0"));
        });
        server.route("/api/grabRedPackInfo", p -> {
            String token = String.valueOf(p.get("token"));
            int mine = 0;
            for (Map<String, Object> pack : grabbed) {
                mine += token.equals(pack.get("grabber")) ? 1 : 0;
            }
            Map<String, Object> list = json("title", "整点抢红包", "user_redpack_count", String.valueOf(mine),
                    "surplus_count", String.valueOf(grabsPerRound - grabsUsed.getOrDefault(token, 0)));
            // The wanted and present positions, as the seeker's saved resume has them.
            Map<String, Object> resume = server.resume.resumes.getOrDefault(token, new LinkedHashMap<String, Object>());
            for (String key : new String[]{"expected_job_position", "work_job_position"}) {
                for (String part : new String[]{"", "_id", "_index_id"}) {
                    list.put(key + part, resume.get(key + part) == null ? "" : resume.get(key + part));
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/api/grabRedPackCount", p -> {
            double money = 0;
            for (Map<String, Object> pack : grabPool) {
                money += Double.parseDouble(String.valueOf(pack.get("money")));
            }
            return json("success", 1, "list", json("redpack_count", String.valueOf(grabPool.size()), "money_count", String.valueOf(money)));
        });
        server.route("/api/findRedPackV1", p -> {
            String token = String.valueOf(p.get("token"));
            if (grabsUsed.getOrDefault(token, 0) >= grabsPerRound) {
                return error("本时段抢红包次数已用完");
            }
            grabsUsed.merge(token, 1, Integer::sum);
            if (grabPool.isEmpty()) {
                return error("很遗憾，红包已被抢完");
            }
            Map<String, Object> pack = grabPool.remove(0);
            pack.put("grabber", token);
            grabbed.add(pack);
            return json("success", 1, "list", json("redpack_info", json("hb_id", pack.get("hb_id"), "money", pack.get("money")),
                    "job_info", json("talk_id", pack.get("talk_id"), "job_id", pack.get("job_id"), "true_name", pack.get("company_true_name"), "job_title", pack.get("job_title"))));
        });
        server.route("/api/checkEasemobMsgByUSER", p -> {
            for (Map<String, Object> pack : grabbed) {
                if (String.valueOf(pack.get("talk_id")).equals(p.get("to_user_id")) && String.valueOf(pack.get("job_id")).equals(p.get("job_id"))) {
                    return json("success", 1, "list", json("hello_msg", "您好，我抢到了您发的" + pack.get("job_title") + "红包"));
                }
            }
            return error("该商家不存在");
        });
        server.route("/api/grabRedPackHistory", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> pack : grabbed) {
                if (!String.valueOf(p.get("token")).equals(pack.get("grabber"))) {
                    continue;
                }
                list.add(json("hb_id", pack.get("hb_id"), "amount", pack.get("money"), "title", pack.get("job_title"), "job_id", pack.get("job_id"),
                        "talk_id", pack.get("talk_id"), "company_true_name", pack.get("company_true_name"), "true_name", pack.get("company_true_name"),
                        "is_user", "1", "button_msg", "和老板聊聊"));
            }
            return json("success", 1, "list", json("title", "我抢到的红包", "redpack_list", list));
        });
        server.route("/api/grabRedPackDetail", p -> {
            Map<String, Object> pack = grabbedPack(p.get("hb_id"));
            if (pack == null) {
                return error("红包不存在");
            }
            List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> other : grabbed) {
                if (String.valueOf(other.get("job_id")).equals(String.valueOf(pack.get("job_id")))) {
                    users.add(json("true_name", nameOf(server, other.get("grabber")), "money", other.get("money"), "subtitle", other.get("job_title"), "is_hot", "0"));
                }
            }
            return json("success", 1, "list", json("amount", pack.get("money"), "true_name", pack.get("company_true_name"), "userlist", users,
                    "job_info", json("job_id", pack.get("job_id"), "job_title", pack.get("job_title"), "talk_id", pack.get("talk_id"),
                            "company_true_name", pack.get("company_true_name"))));
        });
        server.route("/FastRecruit/thanksMsg", p -> {
            Map<String, Object> pack = grabbedPack(p.get("hb_id"));
            if (pack == null) {
                return error("红包不存在");
            }
            thanked.add(p.get("hb_id"));
            return json("success", 1, "list", json("message", "谢谢老板的" + pack.get("money") + "元红包！"));
        });
        server.route("/api/getRedPackDetail", p -> {
            Map<String, Object> pack = server.seeker.redPacks.get(String.valueOf(p.get("hb_id")));
            if (pack == null || !server.seeker.received.contains(pack.get("hb_id"))) {
                return error("红包不存在");
            }
            return json("success", 1, "list", json("amount", pack.get("money"), "true_name", pack.get("headtitle"),
                    "job_info", json("job_id", pack.get("job_id"), "job_title", pack.get("title"))));
        });
        server.route("/jp/v1/wallet/getRedpacke", p -> {
            Map<String, Object> pack = server.seeker.redPacks.get(String.valueOf(p.get("hb_id")));
            if (pack == null || !"1".equals(pack.get("status")) || !server.seeker.received.add((String) pack.get("hb_id"))) {
                return error("红包已领取或不存在");
            }
            return json("code", 1, "msg", "领取成功");
        });
        // The seeker's side of the interviews the employers arranged (CandidateRoutes.interviews).
        server.route("/api/getInterviewStatus", p -> {
            Map<String, String> interview = server.candidate.find("interview_id", p.get("interview_id"));
            return interview == null ? error("面试不存在") : json("success", 1, "list", interview);
        });
        server.route("/api/getInviteInterview", p -> {
            Map<String, String> interview = server.candidate.find("interview_id", p.get("interview_id"));
            if (interview == null) {
                return error("面试不存在");
            }
            // The pay shown is the job's, as the seeker's job list has it.
            Map<String, Object> list = new LinkedHashMap<String, Object>(interview);
            list.put("base_treatment", server.job.salaryOf(interview.get("job_id")));
            return json("success", 1, "list", list);
        });
        server.route("/jp/v1/interview/accept", p -> {
            Map<String, String> interview = server.candidate.find("interview_id", p.get("interview_id"));
            if (interview == null) {
                return error("面试不存在");
            }
            interview.put("route", "已接受");
            return json("code", 1, "msg", "已接受");
        });
        server.route("/api/addJobEvaluate", p -> {
            int score = Integer.parseInt(p.get("score"));
            if (empty(p.get("content")) || score < 1 || score > 5) {
                return error("评价内容不完整");
            }
            evaluations.computeIfAbsent(p.get("job_id"), k -> new CopyOnWriteArrayList<Map<String, Object>>())
                    .add(json("user_name", nameOf(server, p.get("token")), "score", String.valueOf(score), "content", p.get("content")));
            return json("success", 1);
        });
        server.route("/api/getJobEvaluateList", p -> json("success", 1, "list", evaluations.getOrDefault(p.get("job_id"), new ArrayList<Map<String, Object>>())));
        server.route("/jp/v1/redpack/queryGoods", p -> json("code", 1, "data", goods));
        server.route("/jp/v1/redpack/rules", p -> {
            int jobs = Integer.parseInt(p.get("count"));
            List<Map<String, Object>> rules = new ArrayList<Map<String, Object>>();
            for (int people : new int[]{10, 20, 50, 100}) {
                rules.add(json("people", String.valueOf(people), "price", String.valueOf(people * jobs * pricePerPerson),
                        "subtitle", people + "人可领", "description", jobs + "个职位各" + people + "个红包"));
            }
            return json("success", 1, "list", json("tips", "每个红包" + pricePerPerson + "元", "ruls", rules));
        });
        server.route("/jp/v1/redpack/positions", p -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, Map<String, Object>> e : server.employer.jobs.entrySet()) {
                Map<String, Object> job = e.getValue();
                if (String.valueOf(p.get("company_id")).equals(job.get("company_id")) && "1".equals(job.get("status"))) {
                    list.add(json("job_id", e.getKey(), "job_title", job.get("job_title"), "base_treatment", job.get("treatment"),
                            "relate_merchant_count", job.get("merchant_ids") == null ? "0" : String.valueOf(String.valueOf(job.get("merchant_ids")).split(",").length)));
                }
            }
            return json("data", json("list", list));
        });
        server.route("/api/Order/pay_redpack", p -> {
            Map<String, Object> detail = server.employer.payDetail(p, goods);
            if (!Integer.valueOf(1).equals(detail.get("success"))) {
                return detail;
            }
            Map<String, Object> d = (Map<String, Object>) detail.get("list");
            String orderNo = UUID.randomUUID().toString();
            Map<String, Object> order = json("order_no", orderNo, "msg", "out_trade_no=" + orderNo + "&total_fee=" + d.get("total"),
                    "company_id", p.get("company_id"), "job_id", p.get("job_id"), "title", d.get("title"), "count", d.get("count"), "total", d.get("total"));
            orders.add(order);
            if ("1".equals(p.get("pay_type"))) {
                return json("success", 1, "msg", order.get("msg"));
            }
            return json("success", 1, "list", json("appid", "wx", "partnerid", "1", "prepayid", orderNo,
                    "noncestr", orderNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", orderNo));
        });
        server.route("/jp/v1/redpack/history", p -> {
            settle();
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> pack : sent.values()) {
                if (String.valueOf(p.get("company_id")).equals(pack.get("company_id"))) {
                    list.add(pack);
                }
            }
            return json("success", 1, "list", json("title", "红包记录", "redpack_list", list));
        });
        server.route("/jp/v1/redpack/receivers", p -> sent.containsKey(p.get("hb_id"))
                ? json("success", 1, "list", receivers.getOrDefault(p.get("hb_id"), new ArrayList<Map<String, Object>>()))
                : error("红包不存在"));
    }

    /** Moves the orders whose payment the Alipay or WeChat stand-in kept to sent. */
    private void settle() {
        for (Map<String, Object> order : orders) {
            if (PayTask.paidOrders.contains(order.get("msg")) || WXAPIFactory.paidPrepayIds.contains(order.get("order_no"))) {
                orders.remove(order);
                sent.put((String) order.get("order_no"), json("hb_id", order.get("order_no"), "company_id", order.get("company_id"),
                        "job_id", order.get("job_id"), "title", order.get("title") + "红包", "subtitle", order.get("count") + "个 ￥" + order.get("total")));
            }
        }
    }

    /** Whether lucky money paid for covers the job (an order's job_id joins its jobs with commas). */
    boolean paidFor(String jobId) {
        settle();
        synchronized (sent) {
            for (Map<String, Object> pack : sent.values()) {
                if (java.util.Arrays.asList(String.valueOf(pack.get("job_id")).split(",")).contains(jobId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The seeker's packs (SeekerRoutes' state) as this user sees them: status "0" not opened yet,
     *  "1" opened (is_receive "1" received, "0" all taken before), "-1" expired. */
    private List<Map<String, Object>> seekerPacks(BackendServer server, boolean waitingOnly) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (server.seeker.redPacks) {
            for (Map<String, Object> pack : server.seeker.redPacks.values()) {
                Object id = pack.get("hb_id");
                boolean got = server.seeker.received.contains(id), expired = "-1".equals(pack.get("status"));
                String status = expired ? "-1" : got || "0".equals(pack.get("status")) ? "1" : "0";
                if (!waitingOnly || "0".equals(status) && !server.seeker.ignored.contains(id)) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>(pack);
                    item.put("status", status);
                    item.put("is_receive", got ? "1" : "0");
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** The name on the resume of the token's user. */
    private static String nameOf(BackendServer server, Object token) {
        Map<String, Object> resume = server.resume.resumes.get(String.valueOf(token));
        return resume == null ? "" : String.valueOf(resume.get("full_name"));
    }

    private Map<String, Object> grabbedPack(String hbId) {
        for (Map<String, Object> pack : grabbed) {
            if (String.valueOf(pack.get("hb_id")).equals(hbId)) {
                return pack;
            }
        }
        return null;
    }

    private List<Map<String, Object>> cardsOf(String account) {
        return cards.computeIfAbsent(account, k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    private static String account(Map<String, String> p) {
        return p.get("account_type") + ":" + p.get("account_id");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
