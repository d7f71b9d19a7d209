#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every aar in
# target/aars. Needs Debian's aapt + android-framework-res (+ unzip, perl, python3, javap from the JDK).
#  1. unpack each aar; its classes.jar (+ libs/*.jar) go into target/aar-classes, copied into target/classes
#  2. rewrite the few aapt2-only constructs in the aars' res/ that aapt (v1) rejects
#  3. aapt: app res + every aar's res -> R.java for the app and each library package + resource apk
#  4. view binding classes for the app's layouts (tools/gen-bindings.py)
#  5. com/android/tools/test_config.properties tells Robolectric where the apk/manifest are
set -euo pipefail
cd "$(dirname "$0")"
ANDROID_ALL_JAR=$1   # from the pom: ${org.robolectric:android-all:jar}
B=$PWD/target
FRAMEWORK=${ANDROID_FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
for tool in aapt unzip perl javap; do
  command -v $tool >/dev/null || { echo "gen-r.sh: $tool missing (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "gen-r.sh: $FRAMEWORK missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# Debian's framework-res.apk is API 29, so aapt can't resolve android: resources added later
# (androidx.core uses android:lStar, material @android:color/system_*). Build a tiny supplementary
# "android" package (aapt -x) declaring just the missing public attrs/colors/... with their real IDs,
# read from android.R$* in the android-all jar (values are dummies: only the IDs end up in R/apk).
SUP=$B/android-compat
if [ ! -f "$SUP.apk" ]; then
  mkdir -p "$SUP/res/values"
  aapt dump resources "$FRAMEWORK" 2>/dev/null \
    | sed -n 's#.*spec resource 0x01[0-9a-f]* android:\([a-z]*\)/\([A-Za-z0-9_.]*\):.*#\1/\2#p' \
    | tr . _ | LC_ALL=C sort -u > "$SUP/have.txt"
  javap -constants -cp "$ANDROID_ALL_JAR" 'android.R$attr' 'android.R$color' 'android.R$dimen' \
      'android.R$string' 'android.R$integer' 'android.R$bool' 'android.R$drawable' 'android.R$style' 'android.R$id' \
    | awk '/class android\.R\$/ { t = $0; sub(/.*R\$/, "", t); sub(/ .*/, "", t) }
           / static final int .* = / { v = $7; sub(/;/, "", v); print t "/" $5, v }' \
    | LC_ALL=C sort > "$SUP/all.txt"
  { echo '<resources>'
    LC_ALL=C join -v1 "$SUP/all.txt" "$SUP/have.txt" | awk '{
      split($1, tn, "/"); t = tn[1]; n = tn[2]; if (t == "style") gsub(/_/, ".", n)
      if (t == "attr") d = "<attr name=\"" n "\"/>"
      else if (t == "id") d = "<item type=\"id\" name=\"" n "\"/>"
      else if (t == "style") d = "<style name=\"" n "\" parent=\"\"/>"
      else { v["color"] = "#0000"; v["drawable"] = "#0000"; v["dimen"] = "0dp"; v["integer"] = "0"; v["bool"] = "false"; v["string"] = ""
             d = "<" t " name=\"" n "\">" v[t] "</" t ">" }
      printf "%s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, $2 }'
    echo '</resources>'; } > "$SUP/res/values/public.xml"
  echo '<manifest package="android"/>' > "$SUP/AndroidManifest.xml"
  aapt package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -F "$SUP.apk"
fi

rm -rf "$B/aar-unpacked" "$B/aar-classes" "$B/generated-sources/r"
mkdir -p "$B/aar-unpacked" "$B/aar-classes" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"

res_dirs=() pkgs=()
for aar in "$B"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$B/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$B/aar-classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=("$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
rm -f "$B/aar-classes/META-INF/MANIFEST.MF"
cp -r "$B/aar-classes/." "$B/classes/"

# aapt2-only syntax in the aars' res/ -> aapt (v1): <id name=x/>, <macro> (inlined), <dimen>30%</dimen>,
# format= on android: attrs inside styleables. Also predeclare every @+id (app + aars) in an extra values file,
# since aapt1 rejects an @id/x that is used before the @+id/x defining it. Never touches src/.
IDS=$B/aar-unpacked/_ids/res
mkdir -p "$IDS/values"
find ${res_dirs[@]+"${res_dirs[@]}"} src/main/res -name '*.xml' | B="$B" IDS_XML="$IDS/values/ids.xml" perl -e '
  my @files = map { chomp; $_ } <STDIN>; my (%macro, %ids);
  sub slurp { open my $f, "<", $_[0] or die "$_[0]: $!"; local $/; <$f> }
  for (@files) {
    my $s = slurp($_);
    $ids{$1} = 1 while $s =~ m{"\@\+id/([\w.]+)"}g;
    if (m{/values[^/]*/}) { $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs; }
  }
  for my $file (grep { index($_, "$ENV{B}/") == 0 } @files) {
    my $s = slurp($file); my $o = $s;
    $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
    $s =~ s{\@macro/([\w.]+)}{$macro{$1} // die "unknown macro $1 in $file\n"}ge;
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
    $s =~ s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;
    if ($s ne $o) { open my $w, ">", $file or die; print $w $s; }
  }
  open my $w, ">", $ENV{IDS_XML} or die;
  print $w "<resources>\n", (map { "<item type=\"id\" name=\"$_\"/>\n" } sort keys %ids), "</resources>\n";'
res_dirs+=("$IDS")

S_ARGS=(-S src/main/res)   # first -S wins, so the app's own res/ comes first; aars' res/ are overlays
for r in ${res_dirs[@]+"${res_dirs[@]}"}; do S_ARGS+=(-S "$r"); done
EXTRA=()
[ ${#pkgs[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${S_ARGS[@]}" \
  -I "$FRAMEWORK" -I "$SUP.apk" \
  -J "$B/generated-sources/r" ${EXTRA[@]+"${EXTRA[@]}"} \
  -F "$B/app-res.apk" \
  2> >(grep -vE 'entry count|beyond type entryCount|Package not found for resource #0101' >&2)

# view binding classes for the app's layouts (res/layout/x_y.xml -> databinding.XYBinding)
python3 tools/gen-bindings.py src/main/res "$B/generated-sources/r" "$APP_PACKAGE"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/app-res.apk
android_custom_package=$APP_PACKAGE
EOF
echo "gen-r.sh: R for $APP_PACKAGE + ${#pkgs[@]} library packages; resources in target/app-res.apk"
