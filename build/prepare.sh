#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): unpacks the AARs onto the class path, makes R and
# target/resources.ap_ with Debian's aapt, writes Robolectric's test_config.properties, and lays out in
# target/src-main the sources that the build compiles: src/main/java and every stubs/<library>/ folder,
# less the first-commit files named in build/left-out.tsv.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aars" "$T/src-main" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/src-main" "$T/empty-assets"

# 1. AARs: classes.jar and libs/*.jar onto the class path (androidx.test ones onto the test class path)
res_args=()
extra_packages=com.jalvirel.game:com.lihang
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aars/$n"
  mkdir -p "$d"
  unzip -qo "$f" -d "$d"
  dest="$T/classes"
  case "$n" in androidx.test*) dest="$T/test-classes" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  # SmartRefreshLayout's AARs are built against the support library: point them at androidx
  case "$n" in io.github.scwang90.*) unzip -Z1 "$d/classes.jar" '*.class' | sed "s|^|$dest/|" | xargs python3 build/jetify.py ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects some resources written for aapt2
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr name="android:lStar"\s*\/>//g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    extra_packages="$extra_packages:$pkg"
  fi
done

# 2. R and resources.ap_
assets=src/main/assets
[ -d "$assets" ] || assets="$T/empty-assets"
aapt package -f -m --auto-add-overlay -S src/main/res "${res_args[@]}" -A "$assets" -I "$FRAMEWORK" \
  -M src/main/AndroidManifest.xml -J "$T/generated-sources/r" --extra-packages "$extra_packages" -F "$T/resources.ap_"

# 3. Robolectric's binary resources
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/$assets
EOF

# 4. The sources that compile
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
cut -f1 build/left-out.tsv | grep -v '^#' | sort > "$T/left-out-paths.txt" || true
comm -23 "$T/all-sources.txt" "$T/left-out-paths.txt" > "$T/built-sources.txt"
(cd src/main/java && tar cf - -T "../../../$T/built-sources.txt") | (cd "$T/src-main" && tar xf -)
for s in stubs/*/; do
  if [ -d "$s" ]; then cp -r "$s". "$T/src-main/"; fi
done
