// Stands in for SVGAPlayer's proto.MovieEntity (the protobuf movie message); nothing here parses one.
package com.opensource.svgaplayer.proto

class MovieEntity
