#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, then runs Debian's aapt over the app's
# resources and the libraries' resources. Arguments: the repository root, this module's target.
set -euo pipefail
root=$1
target=$2
main=$root/src/main
cd "$target"
rm -rf generated-sources/r assets
mkdir -p aar classes generated-sources/r assets/fonts

resdirs=()
packages=()
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  if [ ! -d "aar/$name" ]; then
    unzip -qo "$f" -d "aar/$name"
    for jar in "aar/$name"/classes.jar "aar/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
  fi
  if [ -d "aar/$name/res" ] && [ -n "$(ls -A "aar/$name/res")" ]; then
    resdirs+=(-S "aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)")
  fi
done

# The fonts the code names are copies of DejaVu Sans (Debian's fonts-dejavu-core), which has the
# Arabic script.
[ -d "$main/assets" ] && cp -r "$main/assets/." assets/
for font in IRANSans_FaNum.ttf IRANSansMobile.ttf; do
  cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf "assets/fonts/$font"
done

aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${resdirs[@]}" -A assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p classes/com/android/tools
cat > classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.garritia.garritia_app
EOF
