// The JS spider that the backend stand-in serves: it answers from the site API whose address its site's
// ext holds (the CMS JSON form, which is the spider answers' form too).
var api = '';

function get(query) {
    return JSON.parse(req(api + (query ? '?' + query : '')));
}

function __jsEvalReturn() {
    return {
        init: function (ext) {
            api = ext;
        },
        home: function (filter) {
            var data = get('');
            var answer = {'class': data['class'], list: data.list};
            if (filter) answer.filters = data.filters;
            return JSON.stringify(answer);
        },
        homeVod: function () {
            return JSON.stringify({list: get('').list});
        },
        category: function (tid, pg, filter, extend) {
            var query = 'ac=detail&t=' + encodeURIComponent(tid) + '&pg=' + encodeURIComponent(pg);
            if (extend && Object.keys(extend).length > 0) query += '&f=' + encodeURIComponent(JSON.stringify(extend));
            return JSON.stringify(get(query));
        },
        detail: function (id) {
            return JSON.stringify({list: get('ac=detail&ids=' + encodeURIComponent(id)).list});
        },
        play: function (flag, id, flags) {
            return JSON.stringify({parse: 0, url: id});
        },
        search: function (wd, quick, pg) {
            return JSON.stringify(get('ac=detail&wd=' + encodeURIComponent(wd) + '&pg=' + encodeURIComponent(pg || '1')));
        }
    };
}
