#!/usr/bin/env bash
# Preparation step, run before `mvn`: the libraries (once), then the resources (every time).
#  1. prep/pom.xml downloads every library (AARs included) to target/prep/dl; prep/unpack.py unpacks the
#     classes to target/prep/libs (pom.xml puts them on the class path) and the resources to target/prep/res.
#  2. Debian's aapt links src/main/res with the libraries' res against framework-res.apk: an R class for the
#     app's package, for each package in prep/r-packages.txt and for each library with resources
#     (target/generated-sources/r), and target/app.apk with the assets, which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if [ ! -f target/prep/packages.txt ] || [ prep/pom.xml -nt target/prep/packages.txt ] || [ prep/unpack.py -nt target/prep/packages.txt ]; then
  mvn -B -q -f prep/pom.xml package
  python3 prep/unpack.py
fi
libres=()
for d in target/prep/res/*/; do libres+=(-S "$d"); done
packages=$(cat target/prep/packages.txt prep/r-packages.txt | grep -v '^de.torvonia.amg$' | sort -u | paste -sd:)
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r src/main/assets
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  --auto-add-overlay -I "$FRAMEWORK" --extra-packages "$packages" --non-constant-id \
  -F target/app.apk -A src/main/assets
python3 prep/lstar.py target/generated-sources/r
mkdir -p target/test-config/com/android/tools
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=de.torvonia.amg
PROPS
bash stubs/native/build.sh   # part 7: stand-in for the scanner SDK native core (target/native)
