#!/usr/bin/env python3
"""View binding classes for the app's layouts, as the Android build's viewBinding feature makes them.

  gen-bindings.py <res dir> <out dir> <app package>

For res/layout/foo_bar.xml it writes <package>.databinding.FooBarBinding: getRoot(), inflate(inflater),
inflate(inflater, parent, attachToParent), bind(view), and one final field per view with an android:id
(an <include> with an id becomes the included layout's binding).
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                 'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}


def pascal(name):
    return ''.join(p[:1].upper() + p[1:] for p in re.split(r'[_.]', name) if p)


def camel(name):
    p = pascal(name)
    return p[:1].lower() + p[1:]


def view_type(tag):
    if tag == 'include':
        return None
    if '.' in tag:
        return tag
    return VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag


def main(res, out, package):
    out_dir = os.path.join(out, *package.split('.'), 'databinding')
    os.makedirs(out_dir, exist_ok=True)
    for path in sorted(glob.glob(os.path.join(res, 'layout*', '*.xml'))):
        name = os.path.splitext(os.path.basename(path))[0]
        root = ET.parse(path).getroot()
        cls = pascal(name) + 'Binding'
        if os.path.exists(os.path.join(out_dir, cls + '.java')) or root.tag == 'merge':
            continue
        fields = []
        for v in root.iter():
            vid = v.get(ANDROID + 'id', '')
            if not vid.startswith('@+id/') and not vid.startswith('@id/'):
                continue
            vid = vid.split('/', 1)[1]
            if v.tag == 'include':
                t = pascal(v.get('layout').split('/', 1)[1]) + 'Binding'
                find = f'{t}.bind(rootView.findViewById(R.id.{vid}))'
            elif v.tag == 'fragment':
                continue
            else:
                t = view_type(v.tag)
                find = f'rootView.findViewById(R.id.{vid})'
            if all(f[1] != camel(vid) for f in fields):
                fields.append((t, camel(vid), vid, find))
        rtype = view_type(root.tag)
        src = [f'package {package}.databinding;', '',
               'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;', '',
               'import androidx.viewbinding.ViewBinding;', '', f'import {package}.R;', '',
               f'/** Made by tools/gen-bindings.py from res/layout/{name}.xml. */',
               f'public final class {cls} implements ViewBinding {{',
               f'    private final {rtype} rootView;']
        src += [f'    public final {t} {f};' for t, f, _, _ in fields]
        args = ', '.join([f'{rtype} rootView'] + [f'{t} {f}' for t, f, _, _ in fields])
        src += ['', f'    private {cls}({args}) {{', '        this.rootView = rootView;']
        src += [f'        this.{f} = {f};' for _, f, _, _ in fields]
        src += ['    }', '', '    @Override', f'    public {rtype} getRoot() {{ return rootView; }}', '',
                f'    public static {cls} inflate(LayoutInflater inflater) {{ return inflate(inflater, null, false); }}', '',
                f'    public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
                f'        View root = inflater.inflate(R.layout.{name}, parent, false);',
                '        if (attachToParent) parent.addView(root);', '        return bind(root);', '    }', '',
                f'    public static {cls} bind(View view) {{', f'        {rtype} rootView = ({rtype}) view;']
        for t, f, vid, find in fields:
            src += [f'        {t} {f} = {find};',
                    f'        if ({f} == null) throw new NullPointerException("Missing required view with ID: {vid}");']
        src += [f'        return new {cls}({", ".join(["rootView"] + [f for _, f, _, _ in fields])});', '    }', '}', '']
        with open(os.path.join(out_dir, cls + '.java'), 'w') as w:
            w.write('\n'.join(src))


if __name__ == '__main__':
    main(*sys.argv[1:4])
