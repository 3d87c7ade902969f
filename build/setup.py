#!/usr/bin/env python3
"""Prepares what a Gradle Android build would: the AARs' classes as jars and the linked resources.

1. Fetches every AAR listed in build/aars.txt (one Maven run), installs each AAR's classes.jar as a jar beside it in the
   local repository under the same coordinates (pom.xml depends on those jars), and extracts its res/.
2. Links src/main/AndroidManifest.xml, src/main/res and the AARs' res/ with Debian's aapt against framework-res.apk into
   the R classes (app and library packages) and target/resources.ap_, which Robolectric loads.
Run from the project root: python3 build/setup.py
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
REPO = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Libraries whose resources override their dependencies' come first (aapt keeps the first -S).
FIRST = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout']


def coords():
    out = []
    for line in open(os.path.join(ROOT, 'build', 'aars.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            out.append(tuple(line.split(':')))
    return out


def fetch(libs):
    missing = [c for c in libs if not os.path.exists(aar_path(c))]
    if not missing:
        return
    deps = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        % c for c in missing)
    d = os.path.join(TARGET, 'aar-fetch')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version>'
                '<dependencies>%s</dependencies></project>' % deps)
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve'], check=True)


def aar_path(c, ext='aar'):
    g, a, v = c
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def install_jar(c):
    jar = aar_path(c, 'jar')
    tmp = '%s.%d.tmp' % (jar, os.getpid())
    with zipfile.ZipFile(aar_path(c)) as z:
        if not os.path.exists(jar):
            if 'classes.jar' in z.namelist():
                with z.open('classes.jar') as src, open(tmp, 'wb') as dst:
                    shutil.copyfileobj(src, dst)
            else:  # resources only: an empty jar keeps the coordinates resolvable
                zipfile.ZipFile(tmp, 'w').close()
            os.replace(tmp, jar)
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not res:
            return None
        out = os.path.join(TARGET, 'aar-res', c[0] + '_' + c[1])
        shutil.rmtree(out, ignore_errors=True)
        for n in res:
            dest = os.path.join(out, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(fix(c[1], n, z.read(n)))
        return package, os.path.join(out, 'res')


def fix(artifact, name, data):
    """The three things in these AARs that Debian's aapt (Android 10) rejects."""
    if not name.endswith('.xml') or '/values' not in name:
        return data
    text = data.decode('utf-8')
    # <id name="x"/> (lifecycle, savedstate) -> <item type="id" name="x"/>
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # format= on <attr name="android:..."> inside styleables (constraintlayout)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    return text.encode('utf-8')


def forward_ids(res_dirs):
    """Ids that library layouts name as @id/x before a layout's @+id/x declares them (material's time picker)."""
    declared, used = set(), set()
    for d in res_dirs:
        for dirpath, _, files in os.walk(d):
            for fn in files:
                if fn.endswith('.xml'):
                    text = open(os.path.join(dirpath, fn), encoding='utf-8', errors='replace').read()
                    declared.update(re.findall(r'type="id" name="([\w.]+)"', text))
                    used.update(re.findall(r'"@id/([\w.]+)"', text))
    out = os.path.join(TARGET, 'aar-res', 'zz-ids', 'res', 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w') as f:
        f.write('<resources>\n')
        for i in sorted(used - declared):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')
    return os.path.dirname(out)


def main():
    # pom.xml copies the app's sources here, less its exclude list; a file excluded since must not linger
    shutil.rmtree(os.path.join(TARGET, 'app-src'), ignore_errors=True)
    libs = coords()
    fetch(libs)
    linked = []
    for c in sorted(libs, key=lambda c: (FIRST.index(c[1]) if c[1] in FIRST else len(FIRST))):
        r = install_jar(c)
        if r:
            linked.append(r)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + [d for _, d in linked]
    res_dirs.append(forward_ids(res_dirs))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _ in linked})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '--extra-packages', ':'.join(packages), '--min-sdk-version', '21', '--target-sdk-version', '34',
           '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    print('setup: %d AARs, R for %d packages, %s' % (len(libs), len(packages) + 1, os.path.join(TARGET, 'resources.ap_')))


if __name__ == '__main__':
    sys.exit(main())
