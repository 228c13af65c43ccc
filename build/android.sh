#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class path
# (target/classes), compiles the resources with aapt into target/resources.ap_ and R.java for the app
# and for every support-library package, and tells Robolectric where they are.
set -euo pipefail
base=$1; target=$2
aars=$target/aar; gen=$target/generated-sources/r; classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"

for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

if [ ! -f "$classes/.aar-classes" ]; then
  for dir in "$aars"/*/; do
    case "$dir" in */monitor-*) continue ;; esac
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? = 11 ]; }
    done
  done
  touch "$classes/.aar-classes"
fi

# Resources of the support libraries (the AndroidX ones are on the class path for their classes alone).
res_args=(); packages=()
for dir in "$aars"/*/; do
  case "$dir" in */immersionbar-*|*/easypermissions-*|*/utilcodex-*|*/core-1.*|*/fragment-1.*|*/appcompat-1.*|*/activity-1.*|*/savedstate-*|*/drawerlayout-1.*|*/customview-1.*|*/lifecycle-*|*/monitor-*) continue ;; esac
  [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ] || continue
  res_args+=(-S "${dir}res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -I "$framework" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.melrivo.app
PROPS
