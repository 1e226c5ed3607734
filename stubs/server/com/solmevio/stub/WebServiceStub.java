// A stand-in for the hospital web service and the member service the app calls, written for this project (tests only).
package com.solmevio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One loopback HTTP server replacing both SOAP services (and the logo and update download hosts).
 * start() points Java's HTTP proxy setting at it, so the app's fixed addresses reach it as proxy
 * requests; it routes on the request path. State (slots, patients, orders, members) is per instance,
 * loaded fresh from hospital-data.xml.
 */
public final class WebServiceStub {

	private static final String ENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final byte[] APK = "PK\u0003\u0004solmevio stub apk".getBytes(StandardCharsets.ISO_8859_1);

	private record Patient(String code, String name, String cardType, String card, String phone) {}
	private record Member(String code, String card, String userName, String userPass) {}
	private static final class Order {
		String no, state, callPhone, memberCode, applyTime;
		Element slot;
		Patient patient;
	}
	private static final class Fault extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;
		Fault(String code, String message) { super(message); this.code = code; }
	}

	private final HttpServer server;
	private final Element data;
	private final byte[] logo;
	private final Map<String, Patient> patients = new LinkedHashMap<>(); // key: cardType \n card
	private final Map<String, Order> orders = new LinkedHashMap<>();
	private final List<Member> members = new ArrayList<>();
	private int version;
	private String versionName;
	private int patientSeq, orderSeq, memberSeq;

	private WebServiceStub() throws IOException {
		try (InputStream in = WebServiceStub.class.getResourceAsStream("hospital-data.xml");
				InputStream png = WebServiceStub.class.getResourceAsStream("logo.png")) {
			if (in == null || png == null) {
				throw new IOException("hospital-data.xml or logo.png is not on the classpath");
			}
			data = parse(in.readAllBytes());
			logo = png.readAllBytes();
		}
		if (data == null) {
			throw new IOException("hospital-data.xml is not well-formed");
		}
		Element v = kids(data, "version").get(0);
		version = Integer.parseInt(v.getAttribute("version"));
		versionName = v.getAttribute("versionName");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
	}

	/** Loads the data, starts the server and routes Java's HTTP proxy (http.proxyHost/Port) to it. */
	public static WebServiceStub start() throws IOException {
		WebServiceStub stub = new WebServiceStub();
		stub.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
		return stub;
	}

	/** Stops the server and clears the proxy properties. */
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** What get_Version answers from now on. */
	public synchronized void offerVersion(int version, String versionName) {
		this.version = version;
		this.versionName = versionName;
	}

	// ---- HTTP ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath() == null ? "" : ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			if (method.equals("POST")) {
				soap(ex, path.endsWith("/services/Webservice"));
			} else if (method.equals("GET") && path.contains("/HospitalLogo/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", logo);
			} else if (method.equals("GET") && path.equals("/download/solmevio.apk")) {
				send(ex, 200, "application/vnd.android.package-archive", APK);
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private void soap(HttpExchange ex, boolean memberService) throws IOException {
		String reply;
		int status = 200;
		try {
			Element call = null, root = parse(ex.getRequestBody().readAllBytes());
			if (root != null && ENV_NS.equals(root.getNamespaceURI()) && "Envelope".equals(root.getLocalName())) {
				for (Element part : kids(root, null)) {
					List<Element> calls = kids(part, null);
					if (ENV_NS.equals(part.getNamespaceURI()) && "Body".equals(part.getLocalName()) && !calls.isEmpty()) {
						call = calls.get(0);
					}
				}
			}
			if (call == null) {
				throw new Fault("Client", "not a SOAP 1.1 request");
			}
			Map<String, String> q = new HashMap<>();
			for (Element p : kids(call, null)) {
				q.putIfAbsent(p.getLocalName(), p.getTextContent().trim());
			}
			String name = call.getLocalName();
			String result = memberService ? member(name, q) : "<return>" + esc(hospital(name, q)) + "</return>";
			String ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
			reply = "<ns:" + name + "Response xmlns:ns=\"" + esc(ns) + "\">" + result + "</ns:" + name + "Response>";
		} catch (Fault | RuntimeException e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:" + (e instanceof Fault f ? f.code : "Server") + "</faultcode><faultstring>"
					+ esc(e instanceof Fault ? e.getMessage() : String.valueOf(e)) + "</faultstring></soap:Fault>";
		}
		String doc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV_NS + "\"><soap:Body>"
				+ reply + "</soap:Body></soap:Envelope>";
		send(ex, status, "text/xml; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
	}

	// ---- member service ----

	private String member(String method, Map<String, String> q) throws Fault {
		Member found = null;
		switch (method) {
			case "memberRegister":
				String user = arg(q, "userName");
				boolean taken = user.isEmpty() || members.stream().anyMatch(m -> m.userName().equals(user));
				if (!taken) {
					found = new Member(String.format("M%06d", ++memberSeq), arg(q, "memCard"), user, arg(q, "userPass"));
					members.add(found);
				}
				break;
			case "getMemberAuthenticationByWeb":
			case "getMemberAuthenticationByCard":
				boolean byCard = method.endsWith("Card");
				for (Member m : members) {
					String id = byCard ? m.card() : m.userName();
					if (!id.isEmpty() && id.equals(arg(q, "userName")) && m.userPass().equals(arg(q, "userPass"))) {
						found = m;
					}
				}
				break;
			default:
				throw new Fault("Client", "unknown method " + method);
		}
		return "<return><state>" + (found == null ? "0" : "1") + "</state><memberCode>"
				+ (found == null ? "" : esc(found.code())) + "</memberCode></return>";
	}

	// ---- hospital service: each method answers an XML document (resultOut) ----

	private String hospital(String method, Map<String, String> q) throws Fault {
		Out out = new Out();
		switch (method) {
			case "get_Province": return names(all("province"), "prov_code", "prov_name");
			case "get_City": return names(kidsOf("province", arg(q, "provinceCode"), "city"), "city_code", "city_name");
			case "get_Area": return names(kidsOf("city", arg(q, "areaCode"), "area"), "area_code", "area_name");
			case "get_Hosp_List": return names(kidsOf("area", arg(q, "areaCode"), "hospital"), "hosp_code", "hosp_name");
			case "get_Depart_List": return names(kidsOf("hospital", arg(q, "hospitalCode"), "depart"), "depart_code", "depart_name");
			case "get_Doctor_List": return names(kidsOf("depart", arg(q, "departCode"), "doctor"), "doctor_code", "doctor_name");
			case "get_Doctor_Resourse": {
				LocalDate from, to;
				try {
					from = date(arg(q, "scheduleDate"));
					to = date(arg(q, "scheduleEndDate"));
				} catch (RuntimeException badDate) {
					return out.done();
				}
				for (Element s : kidsOf("doctor", arg(q, "doctorCode"), "slot")) {
					if (inRange(s, from, to)) {
						out.rec("doctor_name", up(s).getAttribute("name"), "schedule_Date", s.getAttribute("date"),
								"am_Pm", s.getAttribute("amPm"), "resource_Code", s.getAttribute("code"),
								"available", booked(s) ? "-1" : "1", "appoint_Period", s.getAttribute("period"));
					}
				}
				return out.done();
			}
			case "get_Hosp_Detail": {
				Element h = find("hospital", arg(q, "hospitalCode"));
				return h == null ? out.state("0", "医院不存在") : out.rec("hosp_code", h.getAttribute("code"),
						"hosp_name", h.getAttribute("name"), "address", h.getAttribute("address"), "hosp_info", text(h, "info"),
						"telephone", h.getAttribute("telephone"), "website", h.getAttribute("website"),
						"zipcode", h.getAttribute("zipcode")).done();
			}
			case "get_Depart_Detail": {
				Element d = find("depart", arg(q, "departCode"));
				return d == null ? out.state("0", "科室不存在") : out.rec("hosp_name", up(d).getAttribute("name"),
						"depart_name", d.getAttribute("name"), "depart_info", text(d, "info"),
						"depart_notice", text(d, "notice"), "class_Code", d.getAttribute("classCode")).done();
			}
			case "get_Doctor_Detail": {
				Element d = find("doctor", arg(q, "doctorCode"));
				return d == null ? out.state("0", "医生不存在") : out.rec("doctor_name", d.getAttribute("name"),
						"sex", d.getAttribute("sex"), "title", d.getAttribute("title"), "fee", d.getAttribute("fee"),
						"specialty", d.getAttribute("specialty"), "hot", d.getAttribute("hot"),
						"priority", d.getAttribute("priority")).done();
			}
			case "check_People_Id": {
				Patient p = patients.get(arg(q, "cardType") + "\n" + arg(q, "card"));
				return p == null ? out.state("0", "未找到该证件的就诊人") : patientState(p, "已注册");
			}
			case "register_Patient": {
				String key = arg(q, "cardType") + "\n" + arg(q, "card");
				if (arg(q, "card").isEmpty() || arg(q, "patientName").isEmpty()) {
					return out.state("0", "姓名和证件号码不能为空");
				}
				Patient p = patients.get(key);
				if (p != null) {
					return patientState(p, "该就诊人已注册");
				}
				p = new Patient(String.format("P%06d", ++patientSeq), arg(q, "patientName"), arg(q, "cardType"),
						arg(q, "card"), arg(q, "patientPhone"));
				patients.put(key, p);
				return patientState(p, "注册成功");
			}
			case "apply_Appointment": return apply(q);
			case "get_Order_Detail": {
				Order o = orders.get(arg(q, "orderNumber"));
				if (o == null) {
					return out.state("0", "订单不存在");
				}
				Element doctor = up(o.slot);
				return out.rec("order_No", o.no, "order_State", o.state, "patient_Mobile", o.patient.phone(),
						"hosp_name", up(up(doctor)).getAttribute("name"), "depart_name", up(doctor).getAttribute("name"),
						"doctor_code", doctor.getAttribute("code"), "doctor_name", doctor.getAttribute("name"),
						"fee", doctor.getAttribute("fee"), "am_Pm", o.slot.getAttribute("amPm"),
						"resource_Code", o.slot.getAttribute("code"), "patient_Name", o.patient.name(),
						"patient_Id", o.patient.card(), "appoint_Period", o.slot.getAttribute("period"),
						"schedule_Date", o.slot.getAttribute("date")).done();
			}
			case "cancel_Appointment": {
				Order o = orders.get(arg(q, "orderNumber"));
				if (o == null) {
					return out.state("0", "订单不存在");
				} else if (!o.state.equals("1")) {
					return out.state("0", "订单已取消");
				}
				o.state = "-1";
				return out.state("1", "取消成功");
			}
			case "search_Orders": return search(q);
			case "get_Syn_Hosp_List":
				for (Element h : all("hospital")) {
					if (h.getAttribute("partner").equals("true")) {
						out.rec("area_code", up(h).getAttribute("code"), "hosp_code", h.getAttribute("code"),
								"hosp_name", h.getAttribute("name"), "address", h.getAttribute("address"),
								"telephone", h.getAttribute("telephone"), "zipcode", h.getAttribute("zipcode"),
								"grade", h.getAttribute("grade"), "hosp_info", text(h, "info"),
								"website", h.getAttribute("website"), "guide", h.getAttribute("guide"),
								"status", h.getAttribute("status"));
					}
				}
				return out.done();
			case "get_Hosp_Notice":
				for (Element h : all("hospital")) {
					if (h.getAttribute("partner").equals("true")) {
						out.rec("hosp_code", h.getAttribute("code"), "hosp_name", h.getAttribute("name"), "msg", text(h, "notice"));
					}
				}
				return out.done();
			case "get_Version":
				return out.rec("version", String.valueOf(version), "version_Name", versionName,
						"url", baseUrl() + "/download/solmevio.apk").done();
			default:
				throw new Fault("Client", "unknown method " + method);
		}
	}

	private String apply(Map<String, String> q) {
		Element slot = find("slot", arg(q, "resourceCode"));
		Patient p = patients.values().stream().filter(x -> x.code().equals(arg(q, "registeredPersonCode")))
				.findFirst().orElse(null);
		if (slot == null) {
			return new Out().state("0", "号源不存在");
		} else if (booked(slot)) {
			return new Out().state("0", "该号源已被预约");
		} else if (p == null) {
			return new Out().state("0", "就诊人不存在，请先注册");
		}
		Order o = new Order();
		o.no = String.valueOf(20270000 + ++orderSeq);
		o.state = "1";
		o.slot = slot;
		o.patient = p;
		o.callPhone = arg(q, "callPhoneNumber");
		o.memberCode = arg(q, "channelMemberCode");
		o.applyTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		orders.put(o.no, o);
		Element doctor = up(slot);
		return new Out().rec("doctor_code", doctor.getAttribute("code"), "doctor_name", doctor.getAttribute("name"),
				"exp_Date", slot.getAttribute("date"), "schedule_Date", slot.getAttribute("date"),
				"am_Pm", slot.getAttribute("amPm"), "resource_Code", slot.getAttribute("code"),
				"appoint_Period", slot.getAttribute("period"), "order_No", o.no, "patient_Code", p.code(),
				"patient_Name", p.name(), "patient_Mobile", p.phone(), "channel", o.memberCode, "card", p.card(),
				"state", "1", "state_desc", "预约成功").done();
	}

	private String search(Map<String, String> q) {
		Out out = new Out();
		LocalDate from, to;
		try {
			from = date(arg(q, "schedule_Date_begin"));
			to = date(arg(q, "schedule_Date_end"));
		} catch (RuntimeException badDate) {
			return out.done();
		}
		for (Order o : orders.values()) {
			Element doctor = up(o.slot), depart = up(doctor), hosp = up(depart);
			Predicate<String[]> ok = f -> arg(q, f[0]).isEmpty() || arg(q, f[0]).equals(f[1]);
			String[][] fields = { { "orderNumber", o.no }, { "hospitalHisNumber", hosp.getAttribute("code") },
					{ "registerName", o.patient.name() }, { "appointUserName", o.patient.name() },
					{ "callPhoneNumber", o.callPhone }, { "registerPhone", o.patient.phone() },
					{ "cardType", o.patient.cardType() }, { "card", o.patient.card() },
					{ "hospitalName", hosp.getAttribute("name") }, { "roomName", depart.getAttribute("name") },
					{ "doctorName", doctor.getAttribute("name") }, { "orderStatus", o.state } };
			boolean match = inRange(o.slot, from, to);
			for (String[] f : fields) {
				match &= ok.test(f);
			}
			if (match) {
				out.rec("doctor_name", doctor.getAttribute("name"), "title", doctor.getAttribute("title"),
						"schedule_Date", o.slot.getAttribute("date"), "am_Pm", o.slot.getAttribute("amPm"),
						"appoint_Period", o.slot.getAttribute("period"), "order_No", o.no,
						"get_Place", hosp.getAttribute("name") + " " + depart.getAttribute("name") + " 挂号处",
						"patient_Id", o.patient.card(), "apply_Time", o.applyTime, "patient_Name", o.patient.name(),
						"patient_Mobile", o.patient.phone(), "order_State", o.state);
			}
		}
		return out.done();
	}

	private static String patientState(Patient p, String desc) {
		return new Out().fields("state", "1", "state_desc", desc, "patient_Code", p.code()).done();
	}

	private boolean booked(Element slot) {
		return orders.values().stream().anyMatch(o -> o.slot == slot && o.state.equals("1"));
	}

	private static boolean inRange(Element slot, LocalDate from, LocalDate to) {
		LocalDate d = date(slot.getAttribute("date"));
		return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
	}

	/** "" = no bound; else yyyy-M-d (padded or not). Throws on anything else. */
	private static LocalDate date(String s) {
		if (s.isEmpty()) {
			return null;
		}
		String[] p = s.split("-");
		if (p.length != 3) {
			throw new IllegalArgumentException("bad date " + s);
		}
		return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
	}

	// ---- reply building ----

	/** A resultOut document: records of tag/value pairs, or a state block. */
	private static final class Out {
		final StringBuilder sb = new StringBuilder("<resultOut>");

		Out rec(String... tagValue) {
			sb.append("<record>");
			fields(tagValue);
			sb.append("</record>");
			return this;
		}

		Out fields(String... tagValue) {
			for (int i = 0; i < tagValue.length; i += 2) {
				sb.append('<').append(tagValue[i]).append('>').append(esc(tagValue[i + 1])).append("</").append(tagValue[i]).append('>');
			}
			return this;
		}

		String state(String state, String desc) {
			return fields("state", state, "state_desc", desc).done();
		}

		String done() {
			return sb.append("</resultOut>").toString();
		}
	}

	private static String names(List<Element> list, String codeTag, String nameTag) {
		Out out = new Out();
		for (Element e : list) {
			out.rec(codeTag, e.getAttribute("code"), nameTag, e.getAttribute("name"));
		}
		return out.done();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- data access ----

	private static String arg(Map<String, String> q, String name) {
		return q.getOrDefault(name, "");
	}

	private List<Element> all(String tag) {
		NodeList nl = data.getElementsByTagName(tag);
		List<Element> list = new ArrayList<>();
		for (int i = 0; i < nl.getLength(); i++) {
			list.add((Element) nl.item(i));
		}
		return list;
	}

	private Element find(String tag, String code) {
		return all(tag).stream().filter(e -> !code.isEmpty() && e.getAttribute("code").equals(code)).findFirst().orElse(null);
	}

	private List<Element> kidsOf(String tag, String code, String childTag) {
		Element parent = find(tag, code);
		return parent == null ? List.of() : kids(parent, childTag);
	}

	/** Child elements of parent, all of them when tag is null. */
	private static List<Element> kids(Element parent, String tag) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element e && (tag == null || tag.equals(e.getLocalName()))) {
				list.add(e);
			}
		}
		return list;
	}

	private static String text(Element parent, String tag) {
		List<Element> k = kids(parent, tag);
		return k.isEmpty() ? "" : k.get(0).getTextContent().trim();
	}

	private static Element up(Element e) {
		return (Element) e.getParentNode();
	}

	/** Parses XML namespace-aware; null when it is not XML. */
	private static Element parse(byte[] xml) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}
}
