"""Build step (Maven's generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
classes in target/classes (the compile and test class path) and links the app's resources and
assets with theirs through Debian's aapt into target/app.ap_, writing each package's R.java."""
import glob, os, re, subprocess, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
packages, res = [], []
for aar in sorted(glob.glob('target/aars/*.aar')):
    folder = 'target/aar/' + os.path.basename(aar)[:-4]
    zipfile.ZipFile(aar).extractall(folder)
    for jar in glob.glob(folder + '/classes.jar') + glob.glob(folder + '/libs/*.jar'):
        with zipfile.ZipFile(jar) as classes:
            classes.extractall('target/classes', [n for n in classes.namelist() if n.endswith('.class')])
    with open(folder + '/AndroidManifest.xml') as manifest:
        package = re.search(r'package="([^"]+)"', manifest.read()).group(1)
    if package not in packages:
        packages.append(package)
    values = folder + '/res/values/values.xml'
    if os.path.exists(values):
        res += ['-S', folder + '/res']
        with open(values) as f:
            text = f.read()
        # aapt 1 wants <item type="id">, knows no android:lStar (API 31), and takes the font enums
        # once: support-compat defines them in full, so androidx.core names them only.
        text = re.sub(r'<id name="([^"]+)"/>', r'<item type="id" name="\1"/>', text)
        text = text.replace('<attr name="android:lStar"/>', '')
        if package == 'androidx.core':
            text = re.sub(r'<attr (?:format="\w+" )?name="(fontStyle|fontProviderFetch\w+)">.*?</attr>',
                          r'<attr name="\1"/>', text, flags=re.S)
        with open(values, 'w') as f:
            f.write(text)

os.makedirs('target/generated-sources/r', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res', *res, '-A', 'src/main/assets', '-I', FRAMEWORK, '-F', 'target/app.ap_',
                '-J', 'target/generated-sources/r', '--extra-packages', ':'.join(packages)], check=True)
