#!/usr/bin/env bash
# Unpack the AARs Maven resolved (target/aar-list*.txt, written by dependency:build-classpath), put their
# classes.jar contents into target/classes (test-only AARs: target/test-classes), fix aapt2-only res syntax
# (FixRes.java), and run aapt once over app + library res/ to get R.java for the app package and every
# library package, a resources apk, and com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
# API level of FRAMEWORK when it is older than the AARs (29 for Debian's framework-res.apk); empty: no stripping
MAX_API=${4:-${ANDROID_MAX_API:-}}
AARS=$TARGET/aar; GEN=$TARGET/generated-sources/aapt
# target/classes is wiped: compile runs after this step and R.java changes every run anyway
rm -rf "$AARS" "$GEN" "$TARGET/classes" "$TARGET/assets"
mkdir -p "$AARS" "$GEN" "$TARGET/classes" "$TARGET/assets" "$TARGET/test-classes/com/android/tools"
main_aars=":$(cat "$TARGET/aar-list-main.txt"):"

res_args=(-S "$BASEDIR/src/main/res")
pkgs=(); lib_dirs=()
IFS=: read -r -a list < "$TARGET/aar-list.txt" || true
for aar in "${list[@]}"; do
  d=$AARS/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # AAR classes onto the class path: compile/runtime AARs into target/classes, test-only ones into target/test-classes
  case "$main_aars" in *":$aar:"*) out=$TARGET/classes ;; *) out=$TARGET/test-classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi  # 11: jar holds only META-INF
  done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$TARGET/assets/"; fi
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res"); lib_dirs+=("$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$TARGET/assets/"; fi
cp "$BASEDIR/src/main/AndroidManifest.xml" "$TARGET/AndroidManifest.xml"

# rewrite aapt2-only syntax (and, with ANDROID_MAX_API, attrs/dirs newer than the framework) in the AAR res dirs
fix_args=()
if [ -n "$MAX_API" ]; then
  aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > "$TARGET/framework-attrs.txt"
  fix_args=(--framework-attrs "$TARGET/framework-attrs.txt" --max-api "$MAX_API")
fi
java "$BASEDIR/FixRes.java" "${fix_args[@]}" "${lib_dirs[@]}" > "$TARGET/fixres-dropped.txt"

# the app's second R package (the caller-screen half) beside every library package
extra=$(printf '%s\n' "${pkgs[@]}" com.eldevik.customs.calling | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$TARGET/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" -A "$TARGET/assets" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$TARGET/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$TARGET/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$TARGET/AndroidManifest.xml" | head -1)
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $(( ${#pkgs[@]} + 1 )) packages"
