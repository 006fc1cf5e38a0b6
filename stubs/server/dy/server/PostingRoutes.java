package dy.server;

import java.util.ArrayList;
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
 * Posting a job: the position catalogue and its hot positions, each position's form defaults and
 * tags, the company's stores, hot-position packages and their orders, and the published
 * jobs.
 */
public class PostingRoutes {

    /** Industries: maps with industry_id, title and positions (list of maps position_id, title). */
    public final List<Map<String, Object>> industries = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Position ids that may be posted only after buying a package. */
    public final List<String> hotPositions = new CopyOnWriteArrayList<String>();
    /** Form defaults by position_id: PositionConfigResp.DataBean's fields. */
    public final Map<String, Map<String, Object>> configs = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Welfare tags and job-advantage tags offered on the form. */
    public final List<String> welfareTags = new CopyOnWriteArrayList<String>(), advantageTags = new CopyOnWriteArrayList<String>();
    /** How many stores a company may have. */
    public int merchantLimit = 10;
    /** Hot-position packages: maps with id, title, subtitle, price. */
    public final List<Map<String, Object>> packages = new CopyOnWriteArrayList<Map<String, Object>>();
    /** Discount factor of the resume packages (1 = none). */
    public double coupon = 1;
    /** Orders as the app asked for them (token, target_id, pay_type, position_id, order_no, msg, paid "0" until the payment is kept,
     *  and job_posted "1" once the order was used for a post of its position). */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<Map<String, String>>();
    private final BackendServer server;

    /** Published jobs are the company's jobs ({@link EmployerRoutes#jobs}): each keeps the fields the
     *  app posted under "posted" (plus "hc_enough", and "shared" once shared). Stores are the
     *  company's stores ({@link StoreRoutes#of}). */
    PostingRoutes(BackendServer server) {
        this.server = server;
        server.route("/CompanyJob/getPositionList", p -> json("success", 1, "list", json("industries", industries)));
        server.route("/CompanyJob/check_position", p -> {
            if (position(p.get("position_id")) == null) {
                return error("职位不存在");
            }
            return json("success", 1, "list", json("is_hot", hotPositions.contains(p.get("position_id")) ? "1" : "0"));
        });
        server.route("/jp/app/v1/config/getPositionConfig", p -> {
            Map<String, Object> config = configs.get(String.valueOf(p.get("position_id")));
            return config == null ? error("职位不存在") : json("code", 1, "data", config);
        });
        server.route("/jp/app/v1/config/getJobtag", p -> json("code", 1, "data", titles(welfareTags)));
        server.route("/jp/app/v1/config/getJobAdvTag", p -> json("code", 1, "data", titles(advantageTags)));
        server.route("/CompanyJob/getPushJobDefaultMerchant", p -> {
            List<String> ids = new ArrayList<String>();
            for (Map<String, Object> m : merchantsOf(p.get("company_id"))) {
                ids.add(String.valueOf(m.get("merchant_id")));
            }
            return json("success", 1, "list", ids.isEmpty() ? null : json("count", String.valueOf(ids.size()), "merchant_id", String.join(",", ids)));
        });
        server.route("/Company/getJobMerchantListForCity", p -> {
            Map<String, Map<String, Object>> cities = new LinkedHashMap<String, Map<String, Object>>();
            Map<String, String> job = p.get("job_id") == null ? null : posted(p.get("job_id"));
            for (Map<String, Object> m : merchantsOf(p.get("company_id"))) {
                if (!matches(m, p, "city_id") || !matches(m, p, "industry_id")) {
                    continue;
                }
                Map<String, Object> city = cities.get(String.valueOf(m.get("city_id")));
                if (city == null) {
                    city = json("city_id", m.get("city_id"), "title", m.get("city"), "merchants", new ArrayList<Object>());
                    cities.put(String.valueOf(m.get("city_id")), city);
                }
                ((List<Object>) city.get("merchants")).add(json("merchant_id", m.get("merchant_id"), "title", m.get("title"),
                        "address", m.get("address"), "is_checked", job != null && ("," + job.get("merchant_ids") + ",").contains("," + m.get("merchant_id") + ",") ? 1 : 0));
            }
            return json("success", 1, "list", new ArrayList<Object>(cities.values()));
        });
        server.route("/FastRecruit/checkMerchantMsg", p -> {
            if (p.get("uid") == null || p.get("uid").isEmpty()) {
                return error("请先登录");
            }
            return merchantsOf(p.get("uid")).size() >= merchantLimit ? error("门店数量已达上限") : json("success", 1);
        });
        server.route("/Company/getAllCity", p -> {
            Map<Object, Object> cities = new LinkedHashMap<Object, Object>();
            for (Map<String, Object> m : merchantsOf(p.get("company_id"))) {
                cities.put(m.get("city_id"), json("city_id", m.get("city_id"), "title", m.get("city")));
            }
            return json("code", 1, "data", new ArrayList<Object>(cities.values()));
        });
        server.route("/Company/getIndustry", p -> {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> i : industries) {
                list.add(json("industry_id", i.get("industry_id"), "title", i.get("title")));
            }
            return json("code", 1, "data", list);
        });
        server.route("/CompanyJob/choose_position_package", p -> {
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : server.employer.coupons) {
                if (coupon == null && String.valueOf(c.get("company_id")).equals(server.employer.companyOfToken.get(String.valueOf(p.get("token"))))) {
                    coupon = c;
                }
            }
            return json("success", 1, "list", json("title", "火爆职位套餐", "description", "热招职位需购买套餐后发布",
                    "packageList", packages, "coupon_info", coupon));
        });
        server.route("/api/Order/pay_position", p -> order(p));
        server.route("/FastRecruit/choosePackage", p -> json("success", 1, "list", json("coupon", coupon,
                "description", "购买套餐可查看更多简历", "coupon_msg", coupon < 1 ? "限时" + (int) Math.round(coupon * 10) + "折" : "", "packageList", packages)));
        server.route("/api/Order/pay_package", p -> order(p));
        server.route("/jp/app/v1/job/queryPublishJob", p -> {
            Map<String, String> job = posted(p.get("job_id"));
            return job == null ? error("职位不存在") : json("code", 1, "data", job);
        });
        server.route("/jp/app/v1/job/publishJob", p -> {
            Map<String, String> old = posted(p.get("job_id"));
            if (old != null) {
                Map<String, String> edited = new LinkedHashMap<String, String>(old);
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getValue() != null && !e.getValue().isEmpty()) {
                        edited.put(e.getKey(), e.getValue());
                    }
                }
                if (empty(edited, "title", "position_id", "head_count", "base_treatment", "merchant_ids")) {
                    return error("职位信息不完整");
                }
                show(server.employer.jobs.get(p.get("job_id")), edited);
                return json("code", 1, "success", 1);
            }
            if (empty(p, "title", "position_id", "head_count", "base_treatment", "merchant_ids", "description")) {
                return error("职位信息不完整");
            }
            if (hotPositions.contains(p.get("position_id")) && !paid(p.get("position_id"), server.employer.companyOfDevice.get(String.valueOf(p.get("ak"))))) {
                return error("请先购买套餐");
            }
            // The app posts the job with the device key (ak) alone: the company is the one signed in on that device.
            String company = server.employer.companyOfDevice.get(String.valueOf(p.get("ak")));
            if (company == null) {
                return error("请先登录");
            }
            String jobId;
            synchronized (server.employer.jobs) {
                jobId = server.employer.newJobId();
                show(server.employer.addJob(jobId, company, p.get("title")), new LinkedHashMap<String, String>(p));
            }
            String title = p.get("title_alias") == null || p.get("title_alias").isEmpty() ? p.get("title") : p.get("title_alias");
            return json("code", 1, "success", 1, "data", json("job_id", jobId, "weight", "0", "bill", "0",
                    "share", json("title", "招聘" + title, "content", title + " " + p.get("base_treatment"), "imgUrl", "",
                            "url", "http://m.recruit.example/job/" + jobId)));
        });
        server.route("/jp/app/v1/job/getPreviewDetail", p -> {
            Map<String, String> job = posted(p.get("job_id"));
            if (job == null) {
                return error("职位不存在");
            }
            List<Object> stores = new ArrayList<Object>();
            for (String id : String.valueOf(job.get("merchant_ids")).split(",")) {
                Map<String, String> m = server.store.merchants.get(id);
                if (m != null) {
                    stores.add(json("merchant_id", id, "title", m.get("full_name"), "address", m.get("address")));
                }
            }
            return json("success", 1, "list", json("title", job.get("title"), "base_treatment", job.get("base_treatment"),
                    "content", job.get("description"), "is_hcenough", "1".equals(job.get("hc_enough")) ? 1 : 0, "merchant_list", stores,
                    "big_photos_list", new ArrayList<Object>(), "shareList", json("title", "招聘" + job.get("title"),
                            "content", job.get("title"), "url", "http://m.recruit.example/job/" + p.get("job_id"))));
        });
        server.route("/jp/app/v1/job/jobIsHcenough", p -> hcEnough(p.get("job_id"), "1"));
        server.route("/jp/app/v1/job/hcNotEnough", p -> hcEnough(p.get("job_id"), "0"));
        // The company's published jobs marked filled (招满), as its filled positions page lists them.
        server.route("/company/getPublishJobList", p -> {
            List<Object> list = new ArrayList<Object>();
            for (Map.Entry<String, Map<String, Object>> e : server.employer.jobs.entrySet()) {
                Map<String, String> job = posted(e.getKey());
                if (job != null && "1".equals(job.get("hc_enough")) && String.valueOf(p.get("company_id")).equals(e.getValue().get("company_id"))) {
                    list.add(json("job_id", e.getKey(), "job_title", job.get("title"), "title", job.get("title"),
                            "base_treatment", job.get("base_treatment"), "head_count", job.get("head_count")));
                }
            }
            return json("success", 1, "list", list);
        });
        server.route("/jp/app/v1/job/shareJob", p -> {
            Map<String, String> job = posted(p.get("job_id"));
            if (job == null) {
                return error("职位不存在");
            }
            job.put("shared", "1");
            return json("code", 1);
        });
    }

    /** An order for a package (pay_type 1 Alipay: the order string; else WeChat's prepay fields); stored unpaid
     *  until a pay stand-in keeps its payment (see {@link #paid}). */
    private Object order(Map<String, String> p) {
        Map<String, Object> pack = null;
        for (Map<String, Object> m : packages) {
            if (String.valueOf(m.get("id")).equals(p.get("target_id"))) {
                pack = m;
            }
        }
        if (pack == null) {
            return error("请选择套餐");
        }
        Map<String, String> order = new LinkedHashMap<String, String>(p);
        order.put("paid", "0");
        String orderNo = UUID.randomUUID().toString();
        order.put("order_no", orderNo);
        order.put("msg", "out_trade_no=" + orderNo + "&total_fee=" + pack.get("price"));
        orders.add(order);
        if ("1".equals(p.get("pay_type"))) {
            return json("success", 1, "msg", order.get("msg"));
        }
        return json("success", 1, "list", json("appid", "wx", "partnerid", "1", "prepayid", orderNo,
                "noncestr", orderNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", orderNo));
    }

    Map<String, Object> position(String positionId) {
        for (Map<String, Object> industry : industries) {
            for (Map<String, Object> position : (List<Map<String, Object>>) industry.get("positions")) {
                if (String.valueOf(position.get("position_id")).equals(positionId)) {
                    return position;
                }
            }
        }
        return null;
    }

    /** Marks a published job as staffed ("1") or recruiting again ("0"). */
    private Object hcEnough(String jobId, String value) {
        Map<String, String> job = posted(jobId);
        if (job == null) {
            return error("职位不存在");
        }
        job.put("hc_enough", value);
        return json("code", 1);
    }

    private static boolean empty(Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.get(key) == null || p.get(key).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A filter the app sent empty matches every store. */
    private static boolean matches(Map<String, Object> merchant, Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).isEmpty() || p.get(key).equals(String.valueOf(merchant.get(key)));
    }

    /** An order counts as paid once the Alipay or WeChat stand-in keeps its payment, as the provider's notice tells (as MoneyRoutes reads them).
     *  A paid order of the position by the company (of the token that ordered it) allows one post: it is used by this one. */
    private boolean paid(String positionId, String companyId) {
        for (Map<String, String> order : orders) {
            if (PayTask.paidOrders.contains(order.get("msg")) || WXAPIFactory.paidPrepayIds.contains(order.get("order_no"))) {
                order.put("paid", "1");
            }
            if (positionId.equals(order.get("position_id")) && "1".equals(order.get("paid")) && !"1".equals(order.get("job_posted"))
                    && companyId != null && companyId.equals(server.employer.companyOfToken.get(String.valueOf(order.get("token"))))) {
                order.put("job_posted", "1");
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> merchantsOf(String companyId) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, String> m : server.store.of(companyId)) {
            list.add(json("merchant_id", m.get("merchant_id"), "title", m.get("full_name"), "address", m.get("address"),
                    "city_id", m.get("city_id"), "city", m.get("city"), "industry_id", m.get("industry_id")));
        }
        return list;
    }

    /** The fields posted for the job, or null for a job not posted through the app. */
    @SuppressWarnings("unchecked")
    private Map<String, String> posted(String jobId) {
        Map<String, Object> job = server.employer.jobs.get(String.valueOf(jobId));
        return job == null ? null : (Map<String, String>) job.get("posted");
    }

    /** Keeps the posted fields with the job and shows them in the employer's lists and, with its
     *  first store's company, place and city, to job seekers; its industry is the one the form sent (else the store's). */
    private void show(Map<String, Object> job, Map<String, String> posted) {
        job.put("posted", posted);
        for (String[] k : new String[][]{{"job_title", "title"}, {"treatment", "base_treatment"}, {"base_treatment", "base_treatment"},
                {"content", "description"}, {"head_count", "head_count"}, {"position_id", "position_id"},
                {"welfare_tags", "welfare_tags"}, {"merchant_ids", "merchant_ids"}}) {
            if (posted.get(k[1]) != null) {
                job.put(k[0], posted.get(k[1]));
            }
        }
        Map<String, String> store = server.store.merchants.get(String.valueOf(posted.get("merchant_ids")).split(",")[0]);
        for (String[] k : new String[][]{{"merchant_id", "merchant_id"}, {"title", "company_title"}, {"company_title", "company_title"},
                {"address", "address"}, {"lat", "lat"}, {"lng", "lng"}, {"city_id", "city_id"}, {"city", "city"}, {"industry_id", "industry_id"}}) {
            if (store != null && store.get(k[1]) != null) {
                job.put(k[0], store.get(k[1]));
            }
        }
        if (posted.get("industry_id") != null && !posted.get("industry_id").isEmpty()) {
            job.put("industry_id", posted.get("industry_id"));
        }
    }

    private static List<Object> titles(List<String> tags) {
        List<Object> list = new ArrayList<Object>();
        for (String t : tags) {
            list.add(json("title", t));
        }
        return list;
    }
}
