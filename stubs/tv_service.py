#!/usr/bin/env python3
"""Replacement for the tv_service backend of bx_video (the real server can't be had).

Answers the requests the app sends to https://{api.example|video-api.example|debug.service.example}:8087/tv_service/
{userAction|flowAction|payAction}/service.do, which reach it through the JVM's https proxy setting: it answers the
proxy's CONNECT and speaks TLS inside the tunnel, with a certificate for those hosts that it makes with openssl at start
(the second line printed names the file, for the client to trust). Plain http on the same port serves a test's own
calls. POST, field bxjson = the client entity's JSON (form-encoded, or multipart with the avatar's image part).
The catalogue comes from tv_service.json beside this file; users, sent codes, orders and avatars live in memory.
Picture addresses point back at this server, which serves a plain placeholder for them, one solid colour a picture
(the catalogue's pictures in turn, so that neighbours differ). It prints
"SMS <phone> <code>" for each code it sends (it stands for the SMS gateway).

Payment is billing: nothing the app does pays an order. Only a test's own call, POST /tv_service/test/paid with
orderid=..., marks an order paid. POST /tv_service/test/maintenance with actions=1003003,... puts those actions under
maintenance (answer 4000000) until the next such call.

    python3 stubs/tv_service.py --port 8087     (--port 0 takes a free port; the first line printed names it)
"""
import argparse, email.parser, email.policy, hashlib, itertools, json, os, random, re, ssl, struct, subprocess, sys, tempfile
import threading, time, zlib
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

CATALOGUE = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'tv_service.json'), encoding='utf-8'))
PAGE_SIZE = 10
LOCK = threading.Lock()
codes, users, tokens, orders, avatars = {}, {}, {}, [], {}
ORDER_IDS = itertools.count(1)
MAINTENANCE = set()
HOSTS = ('api.example', 'video-api.example', 'debug.service.example')


def solid_png(colour, w=64, h=64):
    raw = b''.join(b'\x00' + bytes.fromhex(colour) * w for _ in range(h))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


PALETTE = ('3f7fbf', '4ca65a', '8e5cb8', '2e9e9e', 'c0504d', 'b5a33a')
PNGS = {colour: solid_png(colour) for colour in PALETTE}
COLOURS = {name: PALETTE[i % len(PALETTE)]
           for i, name in enumerate(dict.fromkeys(re.findall(r'img/[\w.]+', json.dumps(CATALOGUE))))}


def fail(action, message):
    return {'status': '4' + action[-6:], 'message': message}


def ok(action, message='成功', **fields):
    return dict(status='2' + action[-6:], message=message, **fields)


def product(productid):
    for t in CATALOGUE['types']:
        for p in t['products']:
            if p['productid'] == str(productid):
                return t, p
    return None, None


def carrier_of(phone):
    if re.fullmatch(r'1\d{10}', phone or ''):
        for c in CATALOGUE['carriers']:
            if phone[:3] in c['prefixes']:
                return c
    return None


def flow(flowid):
    for c in CATALOGUE['carriers']:
        for f in c['flows']:
            if f['id'] == str(flowid):
                return c, f
    return None, None


class Service:
    def __init__(self, base):
        self.base = base  # scheme://host:port/tv_service/ as the client addressed it (https from the app)

    def pic(self, path):
        return self.base + path

    def user(self, req):
        return tokens.get(req.get('authCode') or req.get('authcode') or '')

    # userAction
    def u1001003(self, req, files):
        phone = str(req.get('phone', ''))
        if not re.fullmatch(r'\d{11}', phone):
            return fail('1001003', '请输入11位手机号')
        code = '%06d' % random.randrange(1000000)
        codes[phone] = code
        print('SMS %s %s' % (phone, code), flush=True)
        return ok('1001003', '验证码已发送')

    def u1001001(self, req, files):
        phone, code = str(req.get('phone', '')), str(req.get('msgcode', ''))
        if not code or codes.get(phone) != code:
            return fail('1001001', '验证码错误')
        del codes[phone]
        user = users.setdefault(phone, {'phone': phone, 'headimg': '', 'authCode': ''})
        tokens.pop(user['authCode'], None)
        user['authCode'] = hashlib.sha1(('%s%s%s' % (phone, time.time(), random.random())).encode()).hexdigest()
        tokens[user['authCode']] = user
        return ok('1001001', '登录成功', results={'authCode': user['authCode'], 'phone': phone, 'headimg': user['headimg']})

    def u1001004(self, req, files):
        user = self.user(req)
        if 'image' not in files or not files['image']:
            return fail('1001004', '没有收到头像图片')
        key = '%d' % (len(avatars) + 1)
        avatars[key] = files['image']
        user['headimg'] = self.pic('avatar/' + key)
        return ok('1001004', '修改成功', results=user['headimg'])

    def u1001005(self, req, files):
        banners = [{'img': self.pic(b['img']), 'imgurl': b['imgurl'], 'title': b['title']} for b in CATALOGUE['banners']]
        return ok('1001005', result=banners, **CATALOGUE['rates'])

    # flowAction
    def f1003003(self, req, files):
        return ok('1003003', results=[{'typeiid': t['typeiid'], 'typeimg': self.pic(t['typeimg']), 'name': t['name'],
                                       'iconimg': self.pic(t['iconimg'])} for t in CATALOGUE['types']])

    def f1003004(self, req, files):
        for t in CATALOGUE['types']:
            if t['typeiid'] == str(req.get('tid', '')):
                return ok('1003004', results=[{k: p[k] for k in ('productid', 'productname', 'price')} for p in t['products']])
        return fail('1003004', '没有这种会员')

    def f1001001(self, req, files):
        phone = str(req.get('phone', ''))
        c = carrier_of(phone)
        if c is None:
            return {'error_code': 207601, 'reason': '无法识别手机号%s的运营商' % phone, 'result': []}
        return {'error_code': 0, 'reason': '查询成功', 'result': [{
            'type': c['companytype'], 'city': '', 'company': c['company'], 'companytype': c['companytype'],
            'name': c['company'] + '流量包', 'flows': c['flows']}]}

    def f1003002(self, req, files):
        user = self.user(req)
        try:
            page = max(int(req.get('pages', 1)), 1)
        except ValueError:
            return fail('1003002', '页码不正确')
        mine = [o for o in reversed(orders) if o['_user'] is user]
        return ok('1003002', results=[{k: v for k, v in o.items() if not k.startswith('_')}
                                       for o in mine[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]])

    def f1003006(self, req, files):
        user = self.user(req)
        ids = req.get('codeid')
        ids = {str(i) for i in ids} if isinstance(ids, list) else set()
        gone = [o for o in orders if o['_user'] is user and str(o['systemid']) in ids]
        if not gone:
            return fail('1003006', '没有要删除的订单')
        for o in gone:
            orders.remove(o)
        return ok('1003006', '已删除%d条记录' % len(gone))

    # payAction
    def new_order(self, action, req):
        user = self.user(req)
        kind = int(req.get('type', 1) or 1)
        try:
            money = '%.2f' % float(req.get('paymoney', ''))
        except ValueError:
            return None, fail(action, '金额不正确')
        if kind == 2:
            c, f = flow(req.get('productid', ''))
            if f is None or carrier_of(str(req.get('account', ''))) is not c:
                return None, fail(action, '没有这个流量包')
            pname, img, extra = c['company'] + f['p'] + '流量', c['img'], {}
        else:
            t, p = product(req.get('productid', ''))
            if p is None:
                return None, fail(action, '没有这个商品')
            pname, img, extra = p['productname'], t['typeimg'], {'useway': t['useway'], 'userangge': t['userange']}
        systemid = next(ORDER_IDS)
        order = {'_user': user, '_pending': extra, 'systemid': systemid, 'type': kind,
                 'ordernum': time.strftime('BX%Y%m%d') + '%06d' % systemid, 'state': '待支付', 'img': self.pic(img),
                 'pname': pname, 'money': money, 'paytime': time.strftime('%Y-%m-%d %H:%M:%S'),
                 'cardno': '', 'cardkey': '', 'useway': '', 'userangge': ''}
        orders.append(order)
        return order, None

    def p1002002(self, req, files):
        order, error = self.new_order('1002002', req)
        if error:
            return error
        biz = json.dumps({'out_trade_no': order['ordernum'], 'total_amount': order['money'], 'subject': order['pname']},
                         ensure_ascii=False)
        info = urllib.parse.urlencode({'app_id': 'bxvideo', 'method': 'alipay.trade.app.pay', 'charset': 'utf-8',
                                       'biz_content': biz, 'timestamp': order['paytime']})
        sign = hashlib.md5(info.encode()).hexdigest()
        return ok('1002002', results=info + '&sign=' + sign, orderid=str(order['systemid']))

    def p1002001(self, req, files):
        order, error = self.new_order('1002001', req)
        if error:
            return error
        pay = {'appid': 'bxvideo', 'partnerid': '1000000001', 'prepayid': 'wx%s' % order['ordernum'],
               'noncestr': '%032x' % random.getrandbits(128), 'timestamp': str(int(time.time()))}
        pay['sign'] = hashlib.md5('&'.join('%s=%s' % kv for kv in sorted(pay.items())).encode()).hexdigest().upper()
        pay['orderid'] = str(order['systemid'])
        return ok('1002001', results=pay)


NEEDS_LOGIN = {'u1001004', 'f1003002', 'f1003006', 'p1002002', 'p1002001'}


def paid(orderid):
    for o in orders:
        if str(o['systemid']) == str(orderid) and o['state'] != '成功':
            o['state'] = '成功'
            o.update(o['_pending'])
            if o['type'] == 1:
                o['cardno'] = '%016d' % random.randrange(10 ** 16)
                o['cardkey'] = '%012x' % random.getrandbits(48)
            return True
    return False


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    scheme = 'http'
    tls = None  # the server's ssl.SSLContext, set in main()

    def do_CONNECT(self):
        # an https request through the proxy setting: open the tunnel, then answer TLS inside it on this connection
        self.send_response(200)
        self.end_headers()
        self.connection = self.tls.wrap_socket(self.connection, server_side=True)
        self.rfile = self.connection.makefile('rb')
        self.wfile = self.connection.makefile('wb')
        self.scheme = 'https'

    def finish(self):
        super().finish()
        self.connection.close()

    def send(self, code, body, kind='application/json; charset=utf-8'):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False, default=str).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def path_only(self):
        return urllib.parse.urlsplit(self.path).path

    def do_GET(self):
        path = self.path_only()
        if path.startswith('/tv_service/img/'):
            name = path[len('/tv_service/'):]
            return self.send(200, PNGS[COLOURS.get(name, PALETTE[len(name) % len(PALETTE)])], 'image/png')
        if path.startswith('/tv_service/avatar/'):
            with LOCK:
                data = avatars.get(path.rsplit('/', 1)[-1])
            return self.send(200, data, 'application/octet-stream') if data else self.send(404, b'', 'text/plain')
        self.send(404, b'', 'text/plain')

    def form(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        kind = self.headers.get('Content-Type', '')
        fields, files = {}, {}
        if kind.startswith('multipart/'):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b'Content-Type: ' + kind.encode() + b'\r\n\r\n' + body)
            for part in msg.iter_parts():
                name = part.get_param('name', header='content-disposition')
                data = part.get_payload(decode=True) or b''
                if part.get_filename():
                    files[name] = data
                else:
                    fields[name] = data.decode('utf-8')
        else:
            fields = {k: v[0] for k, v in urllib.parse.parse_qs(body.decode('utf-8'), keep_blank_values=True).items()}
        return fields, files

    def do_POST(self):
        parts = self.path_only().strip('/').split('/')
        fields, files = self.form()
        if parts == ['tv_service', 'test', 'paid']:
            with LOCK:
                done = paid(fields.get('orderid'))
            return self.send(200 if done else 404, {'paid': done})
        if parts == ['tv_service', 'test', 'maintenance']:
            MAINTENANCE.clear()
            MAINTENANCE.update(a for a in fields.get('actions', '').split(',') if a)
            return self.send(200, {'maintenance': sorted(MAINTENANCE)})
        if len(parts) != 3 or parts[0] != 'tv_service' or parts[2] != 'service.do':
            return self.send(404, b'', 'text/plain')
        try:
            req = json.loads(fields.get('bxjson') or '{}')
        except ValueError:
            return self.send(200, {'status': '4000000', 'message': '请求格式不正确'})
        action = str(req.get('action', ''))
        method = {'userAction': 'u', 'flowAction': 'f', 'payAction': 'p'}.get(parts[1], '?') + action
        host = self.headers.get('Host') or urllib.parse.urlsplit(self.path).netloc
        service = Service('%s://%s/tv_service/' % (self.scheme, host))
        with LOCK:
            if action in MAINTENANCE:
                answer = {'status': '4000000', 'message': '系统维护中，请稍后再试'}
            elif not hasattr(service, method):
                answer = {'status': '4000000', 'message': '未知的请求：%s %s' % (parts[1], action)}
            elif method in NEEDS_LOGIN and service.user(req) is None:
                answer = {'status': '3100002', 'message': '登录已失效，请重新登录'}
            else:
                answer = getattr(service, method)(req, files)
        self.send(200, answer)

    def log_message(self, fmt, *args):
        pass


def tls_context():
    folder = tempfile.mkdtemp(prefix='tv_service_')
    cert, key = os.path.join(folder, 'cert.pem'), os.path.join(folder, 'key.pem')
    subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-days', '30', '-subj', '/CN=tv_service',
                    '-addext', 'subjectAltName=' + ','.join('DNS:' + h for h in HOSTS), '-keyout', key, '-out', cert],
                   check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context, cert


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--port', type=int, default=8087)
    port = parser.parse_args().port
    Handler.tls, cert = tls_context()
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('tv_service listening on port %d' % server.server_address[1], flush=True)
    print('tv_service certificate %s' % cert, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
