#!/usr/bin/env bash
# Called by the pom in generate-sources with framework-res.apk and the AARs Maven resolved (main,
# then test). Each AAR's classes go onto its class path; the main AARs' resources go through aapt
# with the app's, which writes R and target/resources.apk (resources and assets) for Robolectric.
set -e
framework=$1 main_aars=$2 test_aars=$3
out=target/aar
rm -rf "$out"
mkdir -p "$out" target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() packages=()
unpack() { # an AAR, the folder its classes go to
	local dir=$out/$(basename "$1" .aar)
	unzip -q -o "$1" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		[ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
	done
	if [ "$2" = target/classes ] && [ -d "$dir/res" ]; then
		# aapt 1 takes no <id name=.../> tags in values files.
		find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
		res+=(-S "$dir/res")
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
	fi
}
for aar in $main_aars; do unpack "$aar" target/classes; done
for aar in $test_aars; do unpack "$aar" target/test-classes; done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets \
	-J target/generated-sources/r -F target/resources.apk -S src/main/res "${res[@]}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.apk" \
	"$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
